// Stand-in for Play services' identity-credentials request.
package com.google.android.gms.identitycredentials

import android.os.Parcel
import android.os.Parcelable

class GetCredentialRequest(@JvmField val json: String?) : Parcelable {
    override fun describeContents() = 0
    /**
     * Only the JSON string is parcelled, while Play services' request parcels its credential
     * options and other fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json)
}
