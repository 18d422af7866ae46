// Stand-in for Play services' binder proxy base and parcel codec.
package binder

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

open class BaseProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    /**
     * Both parcels are always recycled, even on failure; the reply is read only for a remote
     * exception and is never returned.
     */
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle(); reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    fun transactOneway(data: Parcel, code: Int) {
        try { remote.transact(code, data, null, IBinder.FLAG_ONEWAY) } finally { data.recycle() }
    }
}

object Parcels {
    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) parcel.writeInt(0) else { parcel.writeInt(1); value.writeToParcel(parcel, 0) }
    }
    @JvmStatic fun writeBinder(parcel: Parcel, binder: IBinder?) = parcel.writeStrongBinder(binder)
}

typealias ParcelCodec = Parcels
