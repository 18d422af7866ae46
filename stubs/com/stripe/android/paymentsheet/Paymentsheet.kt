// Stand-in for the payment SDK's sheet types: customer state, card-art provider, options args, mutator (combining its editing state hands both inputs on as a pair); the payment SDK's saved payment method; the payment SDK's sheet appearance types.
package com.stripe.android.paymentsheet

interface CustomerStateHolder {
    class Factory
}

interface PaymentOptionCardArtProvider

class PaymentOptionContract {
    class Args(@JvmField val promotions: List<com.stripe.android.model.PaymentMethodMessagePromotion>?)
}

interface SavedPaymentMethodMutator {
    companion object {
        @JvmStatic fun combineEditingState(mutator: SavedPaymentMethodMutator, editing: Boolean, methods: List<com.stripe.android.model.PaymentMethod>): Any = Pair(editing, methods)
    }
}

open class DisplayableSavedPaymentMethod

class PaymentSheet { class Appearance { class Embedded { class RowStyle { class FlatWithDisclosure } } } }
