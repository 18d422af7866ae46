// Stand-in for the payment SDK's payment-method metadata.
package com.stripe.android.lpmfoundations.paymentmethod

class PaymentMethodMetadata
