// Stand-in for the Play services API client's connection callbacks and failure listener; Play services' API types: client marker, status, call options.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class GoogleApiClient {
    interface ConnectionCallbacks
    interface OnConnectionFailedListener
}

class Api { interface AnyClient }

class Status(@JvmField val statusCode: Int) {
    val isSuccess: Boolean get() = statusCode <= 0
    companion object { @JvmField val RESULT_INTERNAL_ERROR = Status(8) }
}

class f_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Boolean)

class e_2(@JvmField val a: f_2, @JvmField val b: Boolean) : Parcelable {
    @JvmField var c = true
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a.a); dest.writeInt(a.b); dest.writeInt(a.c); dest.writeInt(if (a.d) 1 else 0)
        dest.writeInt(if (b) 1 else 0); dest.writeInt(if (c) 1 else 0)
    }
}
