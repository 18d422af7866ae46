// Stand-in for the payment SDK's event reporter.
package com.stripe.android.paymentsheet.analytics

interface EventReporter
