// Stand-in for the payment SDK's address form screen.
package com.stripe.android.paymentsheet.addresselement

open class AddressFormController
open class InputAddressViewModel

object InputAddressScreenKt {
    @JvmStatic fun addressFormContent(model: Any?, controller: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("addressFormContent", model, controller, scope, composer, flags)
}
