// Stand-in for the payment SDK's networking link verification screen: its content passes on what it is given.
package com.stripe.android.financialconnections.features.networkinglinkverification

import composition.ComposeContext
import lazy.ItemScope

class NetworkingLinkVerificationState { class Payload }

object NetworkingLinkVerificationScreenKt {
    @JvmStatic fun b(p: NetworkingLinkVerificationState.Payload?, s: ItemScope?, c: ComposeContext?, f: Int?): Any = listOf(p, s, c, f)
}
