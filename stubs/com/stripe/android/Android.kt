// Stand-in for the payment SDK's configuration holder; the payment SDK's shared throw helpers; the payment SDK's payment controller: its host callback passes on what it is given.
package com.stripe.android

import com.stripe.android.view.AuthActivityStarterHost

class PaymentConfiguration(@JvmField val publishableKey: String)

object ThrowHelpers {
    @JvmStatic fun throwIllegalArgument(value: String, prefix: String) { throw IllegalArgumentException(prefix + value) }
    @JvmStatic fun throwIllegalArgument(value: Any?, suffix: String, prefix: String) { throw IllegalArgumentException(prefix + value + suffix) }
    @JvmStatic fun throwIllegalState(value: Any?, suffix: String, prefix: String) { throw IllegalStateException(prefix + value + suffix) }
}

class StripePaymentController {
    companion object {
        @JvmStatic fun b(c: StripePaymentController?, h: AuthActivityStarterHost?): Any = listOf(c, h)
    }
}
