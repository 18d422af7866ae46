// Stand-in for the payment SDK's checkout currency selector: selecting passes on what it is given.
package com.stripe.android.checkout

import com.stripe.android.paymentsheet.verticalmode.CurrencyOption

class CurrencySelectorViewModel

object Checkout {
    @JvmStatic fun e(m: CurrencySelectorViewModel?, o: CurrencyOption?): Any = listOf(m, o)
}
