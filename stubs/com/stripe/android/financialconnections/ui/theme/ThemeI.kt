// Stand-in for the payment SDK's bank-link layout: passes on what it is given.
package com.stripe.android.financialconnections.ui.theme

import lambdas.OneArgFunction
import lambdas.TwoArgSuspendAction
import lazy.ItemListScope

object LayoutKt {
    @JvmStatic fun c(f: OneArgFunction?, a: TwoArgSuspendAction?, s: ItemListScope?): Any = listOf(f, a, s)
}
