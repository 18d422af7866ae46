// Stand-in for the payment SDK's address element screen: dismissing passes on what it is given; the payment SDK's address form screen.
package com.stripe.android.paymentsheet.addresselement

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState

class AddressLauncherResult

class AddressElementActivity {
    companion object {
        @JvmStatic fun t(scope: tasks.Scope?, sheet: StripeBottomSheetState?, activity: AddressElementActivity?, result: AddressLauncherResult?): Any = listOf(scope, sheet, activity, result)
    }
}

open class AddressFormController
open class InputAddressViewModel

object InputAddressScreenKt {
    @JvmStatic fun addressFormContent(model: Any?, controller: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("addressFormContent", model, controller, scope, composer, flags)
}
