// Stand-in for the payment SDK's element types: analytics callback, embedded configuration, callback registry.
package com.stripe.android.paymentelement

fun interface AnalyticEventCallback {
    fun onEvent(event: Any)
}

class EmbeddedPaymentElement {
    class Configuration
}

object PaymentElementCallbackReferences {
    @JvmField val analyticEventCallbacks = HashMap<String, AnalyticEventCallback>()
}
