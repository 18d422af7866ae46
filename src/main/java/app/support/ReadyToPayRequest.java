/*
 * A parcelable wrapper around one JSON string; writeToParcel writes only that string, so a reader
 * reads back one string.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

/** The wallet's is-ready-to-pay request: its JSON, parcelled for the wallet service. */
public class ReadyToPayRequest implements Parcelable {
    public final String json;

    public ReadyToPayRequest(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        // Zero: nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
