// Stand-in for the payment SDK's add-payment-method interactor: building it passes on what it is given.
package com.stripe.android.paymentsheet.ui

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

class DefaultAddPaymentMethodInteractor {
    companion object {
        fun b(model: BaseSheetViewModel?, metadata: PaymentMethodMetadata?, bankForm: BankFormInteractor?, code: String?): Any = listOf(model, metadata, bankForm, code)
    }
}
