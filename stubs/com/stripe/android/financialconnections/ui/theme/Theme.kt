// Stand-in for the payment SDK's bank-link layout singletons: the content passes on what it is given; the payment SDK's bank-link layout: passes on what it is given.
package com.stripe.android.financialconnections.ui.theme

import composition.ComposeContext
import lambdas.OneArgFunction
import lambdas.TwoArgSuspendAction
import layoutscope.InsetsScope
import lazy.ItemListScope
import lazylist.LazyListState

object `ComposableSingletons$LayoutKt` {
    @JvmStatic fun b(l: LazyListState?, s: InsetsScope?, c: ComposeContext?, f: Int?): Any = listOf(l, s, c, f)
}

object LayoutKt {
    @JvmStatic fun c(f: OneArgFunction?, a: TwoArgSuspendAction?, s: ItemListScope?): Any = listOf(f, a, s)
}
