// Stand-in for the payment SDK's manage screen content and a library lambda that unregisters a layout consumer.
package com.stripe.android.paymentsheet.verticalmode

import functions.ZeroArgFunction
import windowinfo.WindowTracker

class f_2(kind: Int, private val tracker: WindowTracker, private val consumer: Any) : ZeroArgFunction {
    override fun invoke(): Any? = tracker.backend.unregisterLayoutChangeCallback(consumer)
}

object ManageScreenUIKt {
    @JvmStatic fun paymentMethodRow(method: Any?, onSelected: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("paymentMethodRow", method, onSelected, scope, composer, flags)
}
