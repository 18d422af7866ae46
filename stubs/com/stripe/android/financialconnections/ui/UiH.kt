// Stand-in for the payment SDK's bank-link text resource.
package com.stripe.android.financialconnections.ui

class TextResource
