// Stand-in for Play services' wallet client as the Kotlin callers name it.
package walletclient

import com.google.android.gms.common.api.Api

class WalletClient(service: WalletService) : wallet.WalletClient(service), Api.AnyClient {
    fun service() = getService()
    fun createBaseBundle() = getServiceExtras()
}

typealias WalletService = wallet.WalletService

typealias PaymentDataCallback = wallet.ReadyToPayCallback
