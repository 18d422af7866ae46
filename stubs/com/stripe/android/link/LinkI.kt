// Stand-in for the payment SDK's link controller: its reducers pass on what they are given.
package com.stripe.android.link

import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

class LinkLaunchMode

class LinkControllerInteractor {
    companion object {
        @JvmStatic fun o(c: LinkComponent?, m: PaymentMethodMetadata?, s: State?): Any = listOf(c, m, s)
        @JvmStatic fun l(k: String?, m: LinkLaunchMode?, s: State?): Any = listOf(k, m, s)
    }

    class State
}
