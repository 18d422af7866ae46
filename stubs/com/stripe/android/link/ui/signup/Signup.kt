// Stand-in for the payment SDK's sign-up screen.
package com.stripe.android.link.ui.signup

open class SignUpScreenState

object SignUpScreenKt {
    @JvmStatic fun signUpContent(state: Any?, block: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("signUpContent", state, block, scope, composer, flags)
}
