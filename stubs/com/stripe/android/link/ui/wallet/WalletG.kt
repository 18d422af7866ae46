// Stand-in for the payment SDK's wallet screen.
package com.stripe.android.link.ui.wallet

object WalletScreenKt {
    @JvmStatic fun brandContent(brand: Any?, action: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("brandContent", brand, action, scope, composer, flags)
    @JvmStatic fun y(onSelect: functions.OneArgFunction?, scope: tasks.Scope?, onDismiss: functions.OneArgFunction?, option: AddPaymentMethodOption?): Any = listOf(onSelect, scope, onDismiss, option)
}
