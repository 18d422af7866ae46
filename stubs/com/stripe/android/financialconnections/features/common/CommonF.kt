// Stand-in for the payment SDK's bank-link error screen content: passes on what it is given.
package com.stripe.android.financialconnections.features.common

import functions.TwoArgFunction
import layout.ContentScope

object ErrorContentKt {
    @JvmStatic fun j(onClick: TwoArgFunction?, title: String?, message: String?, scope: ContentScope?): Any = listOf(onClick, title, message, scope)
}
