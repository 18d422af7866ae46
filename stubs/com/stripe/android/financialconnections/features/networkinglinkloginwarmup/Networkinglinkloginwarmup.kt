// Stand-in for the payment SDK's networking login warm-up screen: its list content passes on what it is given.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

import app.scroll.ListScope

class NetworkingLinkLoginWarmupState

object NetworkingLinkLoginWarmupScreenKt {
    @JvmStatic fun l(s: NetworkingLinkLoginWarmupState?, l: ListScope?): Any = listOf(s, l)
}
