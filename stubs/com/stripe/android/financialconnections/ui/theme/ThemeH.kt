// Stand-in for the payment SDK's bank-link layout singletons: the content passes on what it is given.
package com.stripe.android.financialconnections.ui.theme

import composition.ComposeContext
import layoutscope.InsetsScope
import lazylist.LazyListState

object `ComposableSingletons$LayoutKt` {
    @JvmStatic fun b(l: LazyListState?, s: InsetsScope?, c: ComposeContext?, f: Int?): Any = listOf(l, s, c, f)
}
