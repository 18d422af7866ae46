// Stand-in for the payment SDK's save-to-link verification screen: its content passes on what it is given.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import composition.ComposeContext
import lazy.ItemScope

class NetworkingSaveToLinkVerificationState { class Payload }

object NetworkingSaveToLinkVerificationScreenKt {
    @JvmStatic fun m(p: NetworkingSaveToLinkVerificationState.Payload?, s: ItemScope?, c: ComposeContext?, f: Int?): Any = listOf(p, s, c, f)
}
