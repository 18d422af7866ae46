// Stand-in for the payment SDK's BACS mandate button.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

object BacsMandateButtonKt {
    @JvmStatic fun mandateButtonContent(text: Any?, style: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("mandateButtonContent", text, style, scope, composer, flags)
}
