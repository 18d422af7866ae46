// Stand-in for the payment SDK's bank-link native component.
package com.stripe.android.financialconnections.di

class FinancialConnectionsSheetNativeComponent
