// Stand-in for the payment SDK's tap-to-add interactors: their updates pass on what they are given.
package com.stripe.android.common.taptoadd.ui

import com.stripe.android.common.spms.CvcFormHelper
import com.stripe.android.paymentsheet.model.PaymentSelection

interface TapToAddCardAddedInteractor { class State }
interface TapToAddConfirmationInteractor { class State }

class DefaultTapToAddCardAddedInteractor {
    class Factory {
        companion object { @JvmStatic fun b(f: Factory?, s: PaymentSelection.Saved?): Any = listOf(f, s) }
    }
}

class DefaultTapToAddConfirmationInteractor {
    companion object { @JvmStatic fun a(i: DefaultTapToAddConfirmationInteractor?, s: CvcFormHelper.State?): Any = listOf(i, s) }
}
