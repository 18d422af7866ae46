// Stand-in for the payment SDK's embedded form pieces.
package com.stripe.android.paymentelement.embedded.form

interface FormResult

fun interface EmbeddedFormInteractorFactory {
    fun create(): com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
}

class OnClickOverrideDelegate
