// Stand-in for the payment SDK's card art image.
package com.stripe.android.paymentsheet.ui

object CardArtImageKt {
    @JvmStatic fun cardArtContent(brand: Any?, onChoice: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("cardArtContent", brand, onChoice, scope, composer, flags)
}
