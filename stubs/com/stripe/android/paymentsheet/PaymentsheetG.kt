// Stand-in for the payment SDK's saved payment method.
package com.stripe.android.paymentsheet

open class DisplayableSavedPaymentMethod
