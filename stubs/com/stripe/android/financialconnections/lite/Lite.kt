// Stand-in for the payment SDK's lite bank-link view model: its reducer passes on what it is given.
package com.stripe.android.financialconnections.lite

class FinancialConnectionsLiteViewModel {
    companion object {
        @JvmStatic fun a(s: String?, vm: FinancialConnectionsLiteViewModel?, st: State?): Any = listOf(s, vm, st)
    }

    class State
}
