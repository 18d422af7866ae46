// Stand-in for the payment SDK's saved-payment-method mutator: combining hands both inputs on as a pair.
package com.stripe.android.paymentsheet

import com.stripe.android.model.PaymentMethod

class SavedPaymentMethodMutator {
    companion object {
        @JvmStatic fun combineEditingState(mutator: SavedPaymentMethodMutator, editing: Boolean, methods: List<PaymentMethod>): Any = Pair(editing, methods)
    }
}
