// Stand-in for the payment SDK's bank-link request executor: passes on what it is given.
package com.stripe.android.financialconnections.network

import serialization.ResponseParser

class FinancialConnectionsRequestExecutor {
    companion object {
        @JvmStatic fun b(e: FinancialConnectionsRequestExecutor?, p: ResponseParser?, s: String?): Any = listOf(e, p, s)
    }
}
