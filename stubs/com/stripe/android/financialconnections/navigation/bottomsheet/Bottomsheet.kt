// Stand-in for the payment SDK's bank-link bottom-sheet content: passes on what it is given.
package com.stripe.android.financialconnections.navigation.bottomsheet

import androidx.lifecycle.d0_2
import composition.ComposeContext
import composition.MutableStateHolder

object BackstackSafeContentKt {
    @JvmStatic fun c(o: d0_2?, s: MutableStateHolder?, c: ComposeContext?): Any = listOf(o, s, c)
}
