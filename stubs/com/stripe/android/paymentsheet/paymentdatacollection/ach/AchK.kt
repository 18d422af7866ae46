// Stand-in for the payment SDK's bank-account form: combining hands the screen state and flag on as a pair.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

open class BankFormScreenState

class USBankAccountFormViewModel {
    companion object {
        @JvmStatic fun k(m: USBankAccountFormViewModel?, s: BankFormScreenState?, b: com.stripe.android.model.PaymentMethod.BillingDetails?, z: Boolean?): Any = listOf(m, s, b, z)
        @JvmStatic fun combineScreenState(model: USBankAccountFormViewModel, state: BankFormScreenState, flag: Boolean): Any = Pair(state, flag)
    }
}
