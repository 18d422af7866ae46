// Stand-in for the payment SDK's bank-link partner-auth view model factory: passes on what it is given.
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import viewmodels.CreationArgs

class PartnerAuthViewModel {
    object Companion {
        @JvmStatic fun a(c: FinancialConnectionsSheetNativeComponent?, a: Args?, e: CreationArgs?): Any = listOf(c, a, e)
    }

    class Args
}
