// Stand-in for the payment SDK's tap-to-add screens.
package com.stripe.android.common.taptoadd.ui

class TapToAddNavigator {
    open class Screen {
        class CardAdded : Screen() { companion object { @JvmStatic fun f(s: CardAdded?, t: TapToAddCardAddedInteractor.State?): Any = listOf(s, t) } }
        class Confirmation : Screen() { companion object { @JvmStatic fun e(s: Confirmation?, t: TapToAddConfirmationInteractor.State?): Any = listOf(s, t) } }
    }

    class Action
}

object TapToAddLayoutKt {
    @JvmStatic fun screenContent(screen: Any?, block: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("screenContent", screen, block, scope, composer, flags)
}
