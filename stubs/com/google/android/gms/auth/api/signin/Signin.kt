// Stand-in for Play services sign-in options.
package com.google.android.gms.auth.api.signin

import android.os.Parcel
import android.os.Parcelable

class GoogleSignInOptions(@JvmField val serverClientId: String?) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleSignInOptions> {
            // Reads one string, not the real safe-parcel layout.
            override fun createFromParcel(source: Parcel) = GoogleSignInOptions(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<GoogleSignInOptions>(size)
        }
    }
}
