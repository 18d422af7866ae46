// Stand-in for the payment SDK's vertical-mode rows and embedded layout: their content passes on what it is given.
package com.stripe.android.paymentsheet.verticalmode

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import composition.ComposeContext
import scope.LayoutScope

class CurrencyOption

object PaymentMethodEmbeddedLayoutUIKt {
    @JvmStatic fun x(a: PaymentSheet.Appearance.Embedded?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(a, s, c, f)
}

object PaymentMethodRowButtonKt {
    @JvmStatic fun r(a: PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(a, s, c, f)
}

object SavedPaymentMethodRowButtonKt {
    @JvmStatic fun a(m: DisplayableSavedPaymentMethod?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(m, s, c, f)
}
