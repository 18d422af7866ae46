// Stand-in for the payment SDK's confirmation challenge screen.
package com.stripe.android.challenge.confirmation

open class IntentConfirmationChallengeActivity {
    companion object {
        @JvmStatic fun m(a: IntentConfirmationChallengeActivity?, u: android.net.Uri?): Any = listOf(a, u)
        @JvmStatic fun onCreateContent(activity: Any?, value: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("onCreateContent", activity, value, scope, composer, flags)
    }
}
