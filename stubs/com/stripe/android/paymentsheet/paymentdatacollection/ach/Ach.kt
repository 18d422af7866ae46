// Stand-in for the payment SDK's bank-account form emitters: pass on what they are given; the payment SDK's ACH spannable factory: holds the typeface resolver; the payment SDK's bank-account form: combining hands the screen state and flag on as a pair.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

import results.ResultRegistrar
import runtime.EffectScope

class USBankAccountFormArguments

object USBankAccountEmittersKt {
    @JvmStatic fun b(model: USBankAccountFormViewModel?, registrar: ResultRegistrar?, arguments: USBankAccountFormArguments?, scope: EffectScope?): Any = listOf(model, registrar, arguments, scope)
}

class AchSpannableFactory(@JvmField val resolver: Any)

open class BankFormScreenState

class USBankAccountFormViewModel {
    companion object {
        @JvmStatic fun k(m: USBankAccountFormViewModel?, s: BankFormScreenState?, b: com.stripe.android.model.PaymentMethod.BillingDetails?, z: Boolean?): Any = listOf(m, s, b, z)
        @JvmStatic fun combineScreenState(model: USBankAccountFormViewModel, state: BankFormScreenState, flag: Boolean): Any = Pair(state, flag)
    }
}
