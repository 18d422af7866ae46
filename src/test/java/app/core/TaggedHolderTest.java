package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /** A remote wallet service: records what each transaction carries, in the order it was written, or fails. */
    static class Remote extends Binder {
        final List<Object> seen = new ArrayList<>();
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (fail) throw new DeadObjectException();
            data.enforceInterface("com.google.android.gms.wallet.internal.IOwService");
            seen.add(code);
            seen.add(data.readInt());
            seen.add(data.readString());
            seen.add(data.readInt());
            seen.add(Bundle.CREATOR.createFromParcel(data).getBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT"));
            seen.add(data.readStrongBinder());
            return true;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void j1_paymentDataRequestReachesTheWalletServiceAndAFailedCallFailsTheTask() {
        Remote remote = new Remote();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        TaggedHolder call = new TaggedHolder(new payments.PaymentDataRequest("{\"apiVersion\":2}"), 1);
        call.accept(new walletclient.WalletClient(new wallet.WalletService(remote)), source);
        assertEquals(Arrays.asList(19, 1, "{\"apiVersion\":2}", 1, true), remote.seen.subList(0, 5));
        wallet.ReadyToPayCallback callback = (wallet.ReadyToPayCallback) remote.seen.get(5);
        assertEquals(2, callback.kind);
        assertSame(source, callback.completionSource);
        assertFalse(source.task.complete);

        remote.fail = true;
        call.accept(new walletclient.WalletClient(new wallet.WalletService(remote)), source);
        assertEquals(8, ((gms.ApiException) source.task.exception).status.statusCode);
    }

    @Test
    public void j2_settingsQueryAndHeadersAreBuiltAndOnly200To203GiveJson() {
        settings.SettingsRequest request = new settings.SettingsRequest("1:42:android:ab", "Pixel 8", "UQ1A", null,
                () -> new settings.InstallIds("fid-7"), "", "2.1", "21", 4);
        Map<String, Object> query = new HashMap<>(Map.of("build_version", "21", "display_version", "2.1", "source", "4"));
        assertEquals(query, TaggedHolder.buildQueryParams(request));

        http.HttpRequest http = new http.HttpRequest();
        TaggedHolder.addHeaders(http, request);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-CRASHLYTICS-GOOGLE-APP-ID", "1:42:android:ab");
        headers.put("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        headers.put("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.6");
        headers.put("Accept", "application/json");
        headers.put("X-CRASHLYTICS-DEVICE-MODEL", "Pixel 8");
        headers.put("X-CRASHLYTICS-OS-BUILD-VERSION", "UQ1A");
        headers.put("X-CRASHLYTICS-INSTALLATION-ID", "fid-7");
        assertEquals(new ArrayList<>(headers.entrySet()), new ArrayList<>(http.headers.entrySet()));

        TaggedHolder parser = new TaggedHolder("settings-endpoint", (runnables.Marker) null);
        assertEquals(3, parser.parseSettingsResponse(new responses.HttpResult(200, "{\"cache_duration\":3}")).optInt("cache_duration"));
        assertEquals("x", parser.parseSettingsResponse(new responses.HttpResult(203, "{\"a\":\"x\"}")).optString("a"));
        assertNull(parser.parseSettingsResponse(new responses.HttpResult(404, "{}")));
        assertNull(parser.parseSettingsResponse(new responses.HttpResult(204, "{}")));
        assertNull(parser.parseSettingsResponse(new responses.HttpResult(200, "not json")));
    }

    @Test
    public void j3_tokenSignInStepSignsInWithTheTokenAndRejectsAnEmptyOne() {
        TaggedHolder step = new TaggedHolder(new authsession.AuthSession("j3-app"), 3);
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        done.setResult(new authtokens.TokenResult("custom-token"));
        assertNotNull(step.then(done.task));
        FirebaseAuth auth = FirebaseAuth.getInstance(apps.AppRegistry.byName("j3-app"));
        assertEquals(List.of("custom-token"), auth.customTokens);

        TaskCompletionSource<Object> empty = new TaskCompletionSource<>();
        empty.setResult(new authtokens.TokenResult(""));
        assertThrows(IllegalArgumentException.class, () -> step.then(empty.task));
        assertEquals(1, auth.customTokens.size());
    }

    @Test
    public void j4_keyboardFocusAndHide() {
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        controller.windowFocusChanged(false);
        new TaggedHolder(edit, 4).focusView();
        assertTrue(edit.isFocused());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        controller.windowFocusChanged(true);
        new TaggedHolder(edit, 4).focusView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        new TaggedHolder(edit, 4).hideKeyboard();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void j4_menuHoverSchedulesPerMenuAndExitCancels() {
        Handler handler = new Handler(Looper.getMainLooper());
        menus.CascadingPopup popup = new menus.CascadingPopup(handler);
        menus.BuiltMenu first = new menus.BuiltMenu(), second = new menus.BuiltMenu(), stray = new menus.BuiltMenu();
        menus.ShownMenuInfo secondInfo = new menus.ShownMenuInfo(second);
        popup.showingMenus.add(new menus.ShownMenuInfo(first));
        popup.showingMenus.add(secondInfo);
        TaggedHolder hover = new TaggedHolder(popup, 2);
        menus.BuiltMenuItem item = new menus.BuiltMenuItem();

        hover.onItemHoverEnter(stray, item);
        assertFalse(handler.hasMessages(0, stray));
        hover.onItemHoverEnter(first, item);
        assertTrue(handler.hasMessages(0, first));
        hover.onItemHoverExit(first, null);
        assertFalse(handler.hasMessages(0, first));

        runnables.DeferredAction.ran.clear();
        hover.onItemHoverEnter(second, item);
        hover.onItemHoverEnter(first, item);
        assertFalse(handler.hasMessages(0, second));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        runnables.DeferredAction action = runnables.DeferredAction.ran.get(0);
        assertEquals(1, runnables.DeferredAction.ran.size());
        assertSame(secondInfo, action.next);
        assertSame(first, action.menu);
        assertSame(item, action.item);
        assertEquals(10, action.kind);
    }

    @Test
    public void j4_insetsAreKeptOnlyWhenFittingSystemWindows() {
        AppBarLayout bar = new AppBarLayout(context);
        bar.statusBarForeground = new ColorDrawable(0xff000000);
        bar.setFitsSystemWindows(true);
        bar.measure(0, 0);
        bar.layout(0, 0, 0, 0);
        TaggedHolder listener = new TaggedHolder(bar, 5);
        insets.WindowInsetsSnapshot insets = new insets.WindowInsetsSnapshot(24);
        assertSame(insets, listener.onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.lastInsets);
        assertFalse(bar.willNotDraw());
        assertTrue(bar.isLayoutRequested());

        bar.setFitsSystemWindows(false);
        assertSame(insets, listener.onApplyWindowInsets(bar, insets));
        assertNull(bar.lastInsets);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void j5_profileInstallerResultsAreLoggedAndPassedOn() {
        androidx.profileinstaller.ProfileInstallReceiver receiver = new androidx.profileinstaller.ProfileInstallReceiver();
        TaggedHolder callback = new TaggedHolder(receiver, 6);
        IOException failure = new IOException("disk");
        ShadowLog.clear();
        callback.reportResult(1, null);
        assertEquals(1, receiver.resultCode);
        callback.reportResult(7, failure);
        assertEquals(7, receiver.resultCode);
        callback.reportResult(9, null);
        assertEquals(9, receiver.resultCode);
        callback.logDiagnosticCompressed();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(Arrays.asList("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
                logs.stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()));
        assertEquals(android.util.Log.ERROR, logs.get(1).type);
        assertSame(failure, logs.get(1).throwable);
        assertEquals(android.util.Log.DEBUG, logs.get(2).type);
    }

    @Test
    public void j6_keyDerivationCipherProviderOrderAndLengthPrefix() throws Exception {
        SecretKeySpec key = new TaggedHolder(23).deriveKey(new SecretKeySpec("shared-secret".getBytes(), "RAW"),
                "A256GCM".getBytes(), "Alice".getBytes(), "Bob".getBytes(), null, null);
        assertEquals("AES", key.getAlgorithm());
        assertEquals("be98a1be89ef6b0f2d35f69b3a4cc3047c86d992ae48715f44b383e10fa202ac",
                new java.math.BigInteger(1, key.getEncoded()).toString(16));

        assertArrayEquals(new byte[] {0, 0, 0, 2, 7, 8}, TaggedHolder.prefixLength(new byte[] {7, 8}));
        assertArrayEquals(new byte[4], TaggedHolder.prefixLength(null));

        List<String> tried = new ArrayList<>();
        Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "test") {});
        Security.addProvider(new Provider("AndroidOpenSSL", "1", "test") {});
        try {
            TaggedHolder engine = new TaggedHolder((tinkengine.EngineWrapper) (algorithm, provider) -> {
                tried.add(provider.getName());
                if (provider.getName().equals("GmsCore_OpenSSL")) throw new IllegalStateException("refused");
                return algorithm + "@" + provider.getName();
            }, 0);
            assertEquals("AES@AndroidOpenSSL", engine.createCipherWithProvider("AES"));
            assertEquals(List.of("GmsCore_OpenSSL", "AndroidOpenSSL"), tried);

            IllegalStateException first = new IllegalStateException("first");
            TaggedHolder none = new TaggedHolder((tinkengine.EngineWrapper) (algorithm, provider) -> {
                throw provider.getName().equals("GmsCore_OpenSSL") ? first : new IllegalStateException("later");
            }, 0);
            GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> none.createCipherWithProvider("AES"));
            assertEquals("No good Provider found.", e.getMessage());
            assertSame(first, e.getCause());
        } finally {
            Security.removeProvider("GmsCore_OpenSSL");
            Security.removeProvider("AndroidOpenSSL");
        }
    }

    @Test
    public void j7_depthSortedNodesFlingCoefficientAndSprings() {
        TaggedHolder set = new TaggedHolder(10);
        nodes.LayoutNode deep = new nodes.LayoutNode(3, true), shallow = new nodes.LayoutNode(1, true);
        set.addNode(deep);
        set.addNode(shallow);
        assertEquals("[LayoutNode(depth=1), LayoutNode(depth=3)]", set.toString());
        assertTrue(set.removeNode(deep));
        assertFalse(set.removeNode(deep));
        nodes.LayoutNode loose = new nodes.LayoutNode(2, false);
        assertThrows(IllegalStateException.class, () -> set.addNode(loose));
        assertThrows(IllegalStateException.class, () -> set.removeNode(loose));

        TaggedHolder fling = new TaggedHolder((units.Density) () -> 2f);
        fling.FlingCalculator calculator = (fling.FlingCalculator) fling.value;
        assertEquals(28, fling.kind);
        assertEquals(0.015f, calculator.friction, 0f);
        assertEquals(103780.4f, calculator.physicalCoefficient, 0.1f);

        TaggedHolder springs = new TaggedHolder(0.5f, 400f);
        springs.FloatAnimation spring = springs.get(0);
        long duration = spring.durationNanos(0f, 100f, 0f);
        assertTrue(duration > 0);
        assertEquals(0f, spring.valueAt(0, 0f, 100f, 0f), 1e-4f);
        assertTrue(spring.valueAt(duration / 4, 0f, 100f, 0f) > 100f);
        assertEquals(100f, spring.valueAt(duration, 0f, 100f, 0f), 0.01f);
    }

    @Test
    public void j11_callbacksAndProviders() {
        List<Object> got = new ArrayList<>();
        new TaggedHolder((functions.Callback1) got::add, 8).reportClearFailure(new failures.StorageFailure("disk full"));
        bridge.BridgeError error = (bridge.BridgeError) ((outcome.Outcome) got.get(0)).value;
        assertEquals("Clear Failed", error.code);
        assertEquals("disk full", error.getMessage());
        new TaggedHolder((functions.Callback1) got::add, 8).onResult(null);
        assertSame(kotlin.Unit.INSTANCE, ((outcome.Outcome) got.get(1)).value);

        components.ContextComponent component =
                (components.ContextComponent) new TaggedHolder(new holders.ContextHolder(context), 5).get();
        assertSame(context, component.context);
        transport.EventDatabase db = (transport.EventDatabase) new TaggedHolder((providers.ValueProvider) () -> context, 12).get();
        assertSame(context, db.context);
        assertEquals(transport.EventDatabase.schemaVersion, db.version);
        assertEquals("com.google.android.datatransport.events", db.name);
    }
}
