// Stand-in for the payment SDK's lite bank-link request executor: passes on what it is given.
package com.stripe.android.financialconnections.lite.network

import serialization.ResponseParser

class FinancialConnectionsLiteRequestExecutor {
    companion object {
        @JvmStatic fun a(e: FinancialConnectionsLiteRequestExecutor?, p: ResponseParser?, s: String?): Any = listOf(e, p, s)
    }
}
