// Stand-in for the payment SDK's bank-link consent pane model.
package com.stripe.android.financialconnections.model

class ConsentPane
