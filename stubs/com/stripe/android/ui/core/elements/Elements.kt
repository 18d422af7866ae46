// Stand-in for the payment SDK's form elements: combining hands both inputs on as a pair.
package com.stripe.android.ui.core.elements

import com.stripe.android.model.CardBrand

class BsbElement {
    companion object {
        @JvmStatic fun combineBsbState(element: BsbElement, flag: Boolean, text: String): Any = Pair(flag, text)
    }
}

class CvcController {
    companion object {
        @JvmStatic fun combineCvcState(controller: CvcController, brand: CardBrand, cvc: String): Any = Pair(brand, cvc)
    }
}
