// Stand-in for Play services' parcel writer.
package parcels

import android.os.Parcel
import android.os.Parcelable

object ParcelWriter {
    @JvmField var flags = 0
    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) = binder.Parcels.writeParcelable(parcel, value)
}
