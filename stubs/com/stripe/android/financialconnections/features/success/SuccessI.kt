// Stand-in for the payment SDK's bank-link success screen: passes on what it is given.
package com.stripe.android.financialconnections.features.success

import composition.ValueHolder
import concurrency.TaskScope
import units.SizeValue

object SuccessContentKt {
    @JvmStatic fun j(t: TaskScope?, v: ValueHolder?, s: SizeValue?): Any = listOf(t, v, s)
}
