// Stand-in for the payment SDK's bank-link shared screens: pass on what they are given.
package com.stripe.android.financialconnections.features.common

import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.model.OauthPrepane
import lambdas.OneArgFunction
import lazy.ItemListScope
import platform.KeyboardHandle

object SharedPartnerAuthKt {
    @JvmStatic fun f(p: OauthPrepane?, f: OneArgFunction?, s: ItemListScope?): Any = listOf(p, f, s)
}

object VerificationSectionKt {
    @JvmStatic fun c(k: KeyboardHandle?, e: ConfirmVerification.OTPError?, s: String?): Any = listOf(k, e, s)
}
