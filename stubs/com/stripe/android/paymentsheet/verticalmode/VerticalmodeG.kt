// Stand-in for the payment SDK's manage screen content and a library lambda picked by kind: launching a task in a scope,
// a context-menu item's click (25: the item's onClick with the session; 26: a text classification's intent), or
// unregistering a layout consumer, or (29) the magnifier's inputs: the selection manager and the current size.
package com.stripe.android.paymentsheet.verticalmode

import android.content.Context
import android.view.textclassifier.TextClassification
import functions.OneArgFunction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import menu.MenuItem
import tasks.CoroutineHelpers
import tasks.Scope
import windowinfo.WindowTracker

class f_2(private val kind: Int, private val first: Any?, private val second: Any?) : ZeroArgFunction, () -> Any? {
    constructor(scope: Scope, task: TwoArgSuspendAction) : this(-1, scope, task)

    override fun invoke(): Any? = when (kind) {
        -1 -> CoroutineHelpers.launch(first as Scope, null, second as TwoArgSuspendAction, 0)
        25 -> ((first as MenuItem).onClick as OneArgFunction).invoke(second)
        26 -> (second as TextClassification).intent?.let { (first as Context).startActivity(it) }
        29 -> listOf(first, (second as composition.WritableValue).value)
        else -> (first as WindowTracker).backend.unregisterLayoutChangeCallback(second!!)
    }
}

object ManageScreenUIKt {
    @JvmStatic fun paymentMethodRow(method: Any?, onSelected: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("paymentMethodRow", method, onSelected, scope, composer, flags)
}
