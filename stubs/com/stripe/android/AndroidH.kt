// Stand-in for the payment SDK's payment controller: its host callback passes on what it is given.
package com.stripe.android

import com.stripe.android.view.AuthActivityStarterHost

class StripePaymentController {
    companion object {
        @JvmStatic fun b(c: StripePaymentController?, h: AuthActivityStarterHost?): Any = listOf(c, h)
    }
}
