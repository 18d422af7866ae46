// Stand-in for the fragment library's saved states; their creators are the program's ParcelCreator kinds.
@file:Suppress("UNCHECKED_CAST")
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

class b_2(@JvmField val source: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(23) as Parcelable.Creator<b_2> }
}

class c_2(@JvmField val source: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(24) as Parcelable.Creator<c_2> }
}

class f1_2 {
    @JvmField var a: String? = null
    @JvmField var b = 0
    companion object { @JvmField val CREATOR = ParcelCreator(25) as Parcelable.Creator<f1_2> }
}

class l1_2 {
    @JvmField var a: ArrayList<String>? = null
    @JvmField var b: ArrayList<String>? = null
    @JvmField var c: Array<b_2>? = null
    @JvmField var d = 0
    @JvmField var e: String? = null
    @JvmField var f: ArrayList<String>? = null
    @JvmField var F: ArrayList<c_2>? = null
    @JvmField var G: ArrayList<f1_2>? = null
}

class p1_2(@JvmField val source: Parcel)
