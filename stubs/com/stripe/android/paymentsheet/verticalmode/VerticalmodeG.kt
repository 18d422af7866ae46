// Stand-in for the payment SDK's manage screen content and a library lambda that unregisters a layout consumer or gives the magnifier its inputs.
package com.stripe.android.paymentsheet.verticalmode

import functions.ZeroArgFunction
import windowinfo.WindowTracker

/** Kind 29 gives the magnifier's inputs: the selection manager and the current size. */
class f_2(private val kind: Int, private val first: Any?, private val second: Any) : ZeroArgFunction, () -> Any? {
    override fun invoke(): Any? = if (kind == 29) listOf(first, (second as composition.WritableValue).value)
        else (first as WindowTracker).backend.unregisterLayoutChangeCallback(second)
}

object ManageScreenUIKt {
    @JvmStatic fun paymentMethodRow(method: Any?, onSelected: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("paymentMethodRow", method, onSelected, scope, composer, flags)
}
