// Stand-in for the payment SDK's bank-link sheet view model: its reducers pass on what they are given.
package com.stripe.android.financialconnections

import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse

class FinancialConnectionsSheetState

class FinancialConnectionsSheetViewModel {
    companion object {
        /**
         * These return a list of their arguments rather than a new FinancialConnectionsSheetState,
         * so no reduced state comes back.
         */
        @JvmStatic fun c(r: FinancialConnectionsSheetActivityResult.Failed?, s: FinancialConnectionsSheetState?): Any = listOf(r, s)
        @JvmStatic fun a(u: android.net.Uri?, s: FinancialConnectionsSheetState?): Any = listOf(u, s)
        @JvmStatic fun l(m: FinancialConnectionsSessionManifest?, r: SynchronizeSessionResponse?, s: FinancialConnectionsSheetState?): Any = listOf(m, r, s)
        @JvmStatic fun f(r: FinancialConnectionsSheetActivityResult?, code: Int?, s: FinancialConnectionsSheetState?): Any = listOf(r, code, s)
    }
}
