// Stand-in for the payment SDK's bank-account form emitters: pass on what they are given.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

import results.ResultRegistrar
import runtime.EffectScope

class USBankAccountFormArguments

object USBankAccountEmittersKt {
    @JvmStatic fun b(model: USBankAccountFormViewModel?, registrar: ResultRegistrar?, arguments: USBankAccountFormArguments?, scope: EffectScope?): Any = listOf(model, registrar, arguments, scope)
}
