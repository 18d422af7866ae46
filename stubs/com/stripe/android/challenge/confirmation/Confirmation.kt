// Stand-in for the payment SDK's confirmation challenge screen; the payment SDK's confirmation challenge next-action handler: its host callback passes on what it is given.
package com.stripe.android.challenge.confirmation

import com.stripe.android.view.AuthActivityStarterHost

open class IntentConfirmationChallengeActivity {
    companion object {
        @JvmStatic fun m(a: IntentConfirmationChallengeActivity?, u: android.net.Uri?): Any = listOf(a, u)
        @JvmStatic fun onCreateContent(activity: Any?, value: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("onCreateContent", activity, value, scope, composer, flags)
    }
}

class IntentConfirmationChallengeNextActionHandler {
    companion object {
        @JvmStatic fun a(h: IntentConfirmationChallengeNextActionHandler?, s: AuthActivityStarterHost?): Any = listOf(h, s)
    }
}
