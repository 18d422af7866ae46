// Stand-in for the payment SDK's link activity (its back handler passes on what it is given) and a lambda that keeps reported failures; the payment SDK's link controller: its reducers pass on what they are given.
package com.stripe.android.link

import app.activity.BackCallback
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

open class LinkActivity {
    companion object {
        @JvmStatic fun k(a: LinkActivity?, b: BackCallback?): Any = listOf(a, b)
    }
}

class FailureCallback {
    @JvmField val failures = ArrayList<Throwable>()
    fun invoke(t: Throwable) { failures.add(t) }
}

class LinkLaunchMode

class LinkControllerInteractor {
    companion object {
        @JvmStatic fun o(c: LinkComponent?, m: PaymentMethodMetadata?, s: State?): Any = listOf(c, m, s)
        @JvmStatic fun l(k: String?, m: LinkLaunchMode?, s: State?): Any = listOf(k, m, s)
    }

    class State
}
