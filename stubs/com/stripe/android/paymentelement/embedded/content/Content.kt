// Stand-in for the payment SDK's embedded wallets helper: combining passes on what it is given.
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.link.model.LinkAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

object DefaultEmbeddedWalletsHelper {
    @JvmStatic fun c(m: PaymentMethodMetadata?, d: Boolean?, e: String?, a: LinkAccount?): Any = listOf(m, d, e, a)
}
