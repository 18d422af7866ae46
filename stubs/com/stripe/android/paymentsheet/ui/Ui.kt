// Stand-in for the payment SDK's primary button state; the payment SDK's add-payment-method interactor: building it passes on what it is given; the payment SDK's card art image.
package com.stripe.android.paymentsheet.ui

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

interface PrimaryButtonProcessingState

class DefaultAddPaymentMethodInteractor {
    companion object {
        fun b(model: BaseSheetViewModel?, metadata: PaymentMethodMetadata?, bankForm: BankFormInteractor?, code: String?): Any = listOf(model, metadata, bankForm, code)
    }
}

object CardArtImageKt {
    @JvmStatic fun cardArtContent(brand: Any?, onChoice: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("cardArtContent", brand, onChoice, scope, composer, flags)
}
