// Stand-in for the payment SDK's wallet menu and add-payment-method options: pass on what they are given; the payment SDK's wallet screen.
package com.stripe.android.link.ui.wallet

import functions.ZeroArgFunction

class AddPaymentMethodOption
class WalletPaymentMethodMenuItem

object WalletPaymentMethodMenuKt {
    @JvmStatic fun b(onEdit: ZeroArgFunction?, onSetDefault: ZeroArgFunction?, onRemove: ZeroArgFunction?, item: WalletPaymentMethodMenuItem?): Any = listOf(onEdit, onSetDefault, onRemove, item)
}

class WalletUiState

object WalletScreenKt {
    @JvmStatic fun t(c: android.content.Context?, s: scope.LayoutScope?, k: composition.ComposeContext?, f: Int?): Any = listOf(c, s, k, f)
    @JvmStatic fun w(u: WalletUiState?, s: scope.ContentScope?, k: composition.ComposeContext?, f: Int?): Any = listOf(u, s, k, f)
    @JvmStatic fun q(e: com.stripe.android.core.strings.ResolvableString?, s: scope.ContentScope?, k: composition.ComposeContext?, f: Int?): Any = listOf(e, s, k, f)
    /**
     * Only logs the call to result.ScreenCalls and emits nothing, unlike a Compose function, which
     * emits its content into the composer.
     */
    @JvmStatic fun brandContent(brand: Any?, action: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("brandContent", brand, action, scope, composer, flags)
    @JvmStatic fun y(onSelect: functions.OneArgFunction?, scope: tasks.Scope?, onDismiss: functions.OneArgFunction?, option: AddPaymentMethodOption?): Any = listOf(onSelect, scope, onDismiss, option)
}
