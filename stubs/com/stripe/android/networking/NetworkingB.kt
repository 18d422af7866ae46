// Stand-in for the payment SDK's API repository.
package com.stripe.android.networking

interface StripeRepository {
    fun retrievePaymentMethodMessagePromotions(stripeIntent: com.stripe.android.model.StripeIntent, publishableKey: String): List<com.stripe.android.model.PaymentMethodMessagePromotion>?
}
