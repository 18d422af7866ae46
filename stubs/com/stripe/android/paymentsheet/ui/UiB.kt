// Stand-in for the payment SDK's primary button state.
package com.stripe.android.paymentsheet.ui

interface PrimaryButtonProcessingState
