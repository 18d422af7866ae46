// Stand-in for the payment SDK's bank-link top app bar: passes on what it is given.
package com.stripe.android.financialconnections.ui.components

import composition.ComposeContext
import composition.MutableStateHolder
import navigation.BackStackController

object TopAppBarKt {
    @JvmStatic fun i(b: BackStackController?, s: MutableStateHolder?, c: ComposeContext?): Any = listOf(b, s, c)
}
