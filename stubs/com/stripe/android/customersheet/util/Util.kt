// Stand-in for the payment SDK's customer-sheet helpers: the selected payment method sorts first.
package com.stripe.android.customersheet.util

import com.stripe.android.model.PaymentMethod

object CustomerSheetUtilsKt {
    @JvmStatic fun comparePaymentMethods(selected: PaymentMethod, a: PaymentMethod, b: PaymentMethod): Int =
        (b.id == selected.id).compareTo(a.id == selected.id)
}
