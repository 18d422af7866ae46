// Stand-in for the payment SDK's payment-method metadata types.
package com.stripe.android.lpmfoundations.paymentmethod

class PaymentMethodMetadata

interface CustomerMetadata

interface IntegrationMetadata {
    class CheckoutSession(@JvmField val id: String) : IntegrationMetadata
}
