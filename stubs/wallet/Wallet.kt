// Stand-in for Play services' wallet client, its service proxy and callback binder.
package wallet

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.TaskCompletionSource

open class WalletClient(service: WalletService) : gms.RemoteClient(service) {
    fun getServiceExtras() = Bundle()
}

class WalletService(remote: IBinder) : binder.BaseProxy(remote, "com.google.android.gms.wallet.internal.IOwService")

class ReadyToPayCallback(@JvmField val kind: Int, @JvmField val completionSource: TaskCompletionSource<Any?>) : Binder()
