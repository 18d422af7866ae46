// Stand-in for the payment SDK's bank-link launcher result.
package com.stripe.android.financialconnections.launcher

open class FinancialConnectionsSheetActivityResult { class Failed : FinancialConnectionsSheetActivityResult() }
