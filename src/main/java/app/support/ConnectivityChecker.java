/*
 * Keeps a connectivity manager for callers and turns a network's capabilities into a list of
 * transport names. capabilityNames is static and does not use the manager.
 */
package app.support;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

/** Holds the connectivity manager the "check" call asks, and names a network's transports. */
public class ConnectivityChecker {
    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * "none" when there are no capabilities or no internet; otherwise each of "wifi", "ethernet",
     * "vpn", "mobile" and "bluetooth" whose transport is present, or "other" when none is.
     */
    public static ArrayList<String> capabilityNames(NetworkCapabilities capabilities) {
        ArrayList<String> types = new ArrayList<>();
        // Transports are not examined in this case, so a wifi network without internet is reported
        // as none.
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        // Wi-Fi Aware counts as wifi, and names are added in this fixed order, so wifi plus VPN
        // gives [wifi, vpn].
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            types.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        // other is added only when no earlier name was, so it never appears beside another name.
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }
}
