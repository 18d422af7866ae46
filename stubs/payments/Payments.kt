// Stand-in for Play services' wallet payment-data request and configuration.
package payments

import android.os.Parcel
import android.os.Parcelable

/**
 * Has no CREATOR, unlike the wallet class, so it cannot be read back from a parcel.
 */
class PaymentDataRequest(@JvmField val json: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json)
}

object WalletConfig { @JvmField val defaultCode = 0 }
