// Stand-in for the payment SDK's vertical-mode interactors.
package com.stripe.android.paymentsheet.verticalmode

interface DefaultVerticalModeFormInteractor {
    companion object {
        @JvmStatic fun a(i: DefaultVerticalModeFormInteractor?, p: Boolean?, n: com.stripe.android.paymentsheet.model.PaymentMethodIncentive?, m: Boolean?): Any = listOf(i, p, n, m)
    }
}

class SavedPaymentMethodConfirmInteractor {
    class Factory(@JvmField val coroutineScope: ui.e0_2, @JvmField val paymentMethodMetadata: Any, @JvmField val stateHolder: Any, @JvmField val linkFormHelper: Any)
}
