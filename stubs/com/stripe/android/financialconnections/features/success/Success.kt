// Stand-in for a library lambda that stores a reported size in its state; the payment SDK's bank-link success screen: passes on what it is given.
package com.stripe.android.financialconnections.features.success

import composition.ValueHolder
import composition.WritableValue
import concurrency.TaskScope
import units.SizeValue

class SizeChangeCallback(@JvmField val density: Any?, private val size: WritableValue, kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? { size.value = v; return Unit }
}

object SuccessContentKt {
    @JvmStatic fun o(h: app.coroutines2.StateHandle?, p: Boolean?, c: composition.ComposeContext?, f: Int?): Any = listOf(h, p, c, f)
    @JvmStatic fun j(t: TaskScope?, v: ValueHolder?, s: SizeValue?): Any = listOf(t, v, s)
}
