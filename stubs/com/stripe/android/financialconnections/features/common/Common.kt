// Stand-in for the payment SDK's bank-link error screen content: passes on what it is given; the payment SDK's bank-link shared screens: pass on what they are given.
package com.stripe.android.financialconnections.features.common

import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.model.OauthPrepane
import functions.TwoArgFunction
import lambdas.OneArgFunction
import layout.ContentScope
import lazy.ItemListScope
import platform.KeyboardHandle

object ErrorContentKt {
    @JvmStatic fun j(onClick: TwoArgFunction?, title: String?, message: String?, scope: ContentScope?): Any = listOf(onClick, title, message, scope)
}

object SharedPartnerAuthKt {
    @JvmStatic fun f(p: OauthPrepane?, f: OneArgFunction?, s: ItemListScope?): Any = listOf(p, f, s)
}

object VerificationSectionKt {
    @JvmStatic fun c(k: KeyboardHandle?, e: ConfirmVerification.OTPError?, s: String?): Any = listOf(k, e, s)
}
