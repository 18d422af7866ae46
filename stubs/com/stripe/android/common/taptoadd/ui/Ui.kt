// Stand-in for the payment SDK's tap-to-add screens; the payment SDK's tap-to-add interactors: their updates pass on what they are given.
package com.stripe.android.common.taptoadd.ui

import com.stripe.android.common.spms.CvcFormHelper
import com.stripe.android.paymentsheet.model.PaymentSelection

class TapToAddNavigator {
    open class Screen {
        class CardAdded : Screen() { companion object { @JvmStatic fun f(s: CardAdded?, t: TapToAddCardAddedInteractor.State?): Any = listOf(s, t) } }
        class Confirmation : Screen() { companion object { @JvmStatic fun e(s: Confirmation?, t: TapToAddConfirmationInteractor.State?): Any = listOf(s, t) } }
    }

    class Action
}

object TapToAddLayoutKt {
    /**
     * Only logs the call to result.ScreenCalls and leaves the composer untouched, whereas a
     * Compose function emits its UI through the composer it is given.
     */
    @JvmStatic fun screenContent(screen: Any?, block: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("screenContent", screen, block, scope, composer, flags)
}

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
