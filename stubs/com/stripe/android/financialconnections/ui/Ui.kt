// Stand-in for the payment SDK's bank-connection activity content; the payment SDK's bank-link text resource.
package com.stripe.android.financialconnections.ui

open class FinancialConnectionsSheetNativeActivity {
    companion object {
        @JvmStatic fun destinationContent(nav: Any?, destination: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("destinationContent", nav, destination, scope, composer, flags)
    }
}

class TextResource
