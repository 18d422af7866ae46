// Stand-in for the payment SDK's bank-link success screen: passes on what it is given.
package com.stripe.android.financialconnections.features.success

import composition.ValueHolder
import concurrency.TaskScope
import units.SizeValue

object SuccessContentKt {
    @JvmStatic fun o(h: app.coroutines2.StateHandle?, p: Boolean?, c: composition.ComposeContext?, f: Int?): Any = listOf(h, p, c, f)
    @JvmStatic fun j(t: TaskScope?, v: ValueHolder?, s: SizeValue?): Any = listOf(t, v, s)
}
