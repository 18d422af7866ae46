// Stand-in for the payment SDK's manage-screen interactor: combining hands the brands and text on as a pair.
package com.stripe.android.paymentsheet.verticalmode

import com.stripe.android.model.CardBrand

class DefaultManageScreenInteractor {
    companion object {
        @JvmStatic fun combinePaymentMethodsState(interactor: DefaultManageScreenInteractor, brands: List<CardBrand>, text: String): Any = Pair(brands, text)
    }
}
