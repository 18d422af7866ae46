// Stand-in for the parcel list helpers.
package util

import android.os.Parcel
import android.os.Parcelable

object ParcelLists {
    @JvmStatic
    fun addFromCreator(creator: Parcelable.Creator<*>, parcel: Parcel, list: MutableList<Any?>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
