// Stand-in for the payment SDK's wallet menu and add-payment-method options: pass on what they are given.
package com.stripe.android.link.ui.wallet

import functions.ZeroArgFunction

class AddPaymentMethodOption
class WalletPaymentMethodMenuItem

object WalletPaymentMethodMenuKt {
    @JvmStatic fun b(onEdit: ZeroArgFunction?, onSetDefault: ZeroArgFunction?, onRemove: ZeroArgFunction?, item: WalletPaymentMethodMenuItem?): Any = listOf(onEdit, onSetDefault, onRemove, item)
}
