// Stand-in for the payment SDK's saved-payment-method link form pieces; the payment SDK's CVC and link form helpers: their updates pass on what they are given.
package com.stripe.android.common.spms

import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.uicore.forms.FormFieldEntry

class LinkFormElementFactory

interface SavedPaymentMethodLinkFormHelper

interface CvcFormHelper { class State }

class DefaultCvcFormHelper {
    companion object { @JvmStatic fun a(h: DefaultCvcFormHelper?, e: FormFieldEntry?): Any = listOf(h, e) }
}

class DefaultSavedPaymentMethodLinkFormHelper {
    companion object { @JvmStatic fun a(h: DefaultSavedPaymentMethodLinkFormHelper?, s: InlineSignupViewState?): Any = listOf(h, s) }
}
