// Stand-in for the payment SDK's sheet types: customer state, card-art provider, options args, mutator.
package com.stripe.android.paymentsheet

interface CustomerStateHolder {
    class Factory
}

interface PaymentOptionCardArtProvider

class PaymentOptionContract {
    class Args(@JvmField val promotions: List<com.stripe.android.model.PaymentMethodMessagePromotion>?)
}

interface SavedPaymentMethodMutator
