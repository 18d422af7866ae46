// Stand-in for the payment SDK's link payment-method screen: its content passes on what it is given.
package com.stripe.android.link.ui.paymentmenthod

import composition.ComposeContext
import scope.ContentScope

class PaymentMethodState

object PaymentMethodScreenKt {
    @JvmStatic fun c(p: PaymentMethodState?, s: ContentScope?, c: ComposeContext?, f: Int?): Any = listOf(p, s, c, f)
}
