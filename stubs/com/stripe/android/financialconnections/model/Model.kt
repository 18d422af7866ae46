// Stand-in for the payment SDK's connections image model; the payment SDK's bank-link consent pane model; the payment SDK's bank-link models.
package com.stripe.android.financialconnections.model

import android.os.Parcel
import android.os.Parcelable

data class Image(@JvmField val url: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) = Image(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}

class ConsentPane

class FinancialConnectionsSessionManifest

class OauthPrepane

class SynchronizeSessionResponse
