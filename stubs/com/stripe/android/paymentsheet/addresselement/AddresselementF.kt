// Stand-in for the payment SDK's address element screen: dismissing passes on what it is given.
package com.stripe.android.paymentsheet.addresselement

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState

class AddressLauncherResult

class AddressElementActivity {
    companion object {
        @JvmStatic fun t(scope: tasks.Scope?, sheet: StripeBottomSheetState?, activity: AddressElementActivity?, result: AddressLauncherResult?): Any = listOf(scope, sheet, activity, result)
    }
}
