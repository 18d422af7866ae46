// Stand-in for the payment SDK's bank-link consent screen: its content pieces pass on what they are given.
package com.stripe.android.financialconnections.features.consent

import com.stripe.android.financialconnections.model.ConsentPane
import composition.ComposeContext
import lazy.ItemScope
import scope.LayoutScope

class ConsentState { class Payload }

object ConsentScreenKt {
    @JvmStatic fun r(p: ConsentPane?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(p, s, c, f)
    @JvmStatic fun b(p: ConsentState.Payload?, s: ItemScope?, c: ComposeContext?, f: Int?): Any = listOf(p, s, c, f)
}
