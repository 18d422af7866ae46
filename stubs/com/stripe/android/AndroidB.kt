// Stand-in for the payment SDK's configuration holder.
package com.stripe.android

class PaymentConfiguration(@JvmField val publishableKey: String)
