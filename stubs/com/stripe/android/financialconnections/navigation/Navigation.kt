// Stand-in for the payment SDK's bank-connection destination.
package com.stripe.android.financialconnections.navigation

open class Destination
