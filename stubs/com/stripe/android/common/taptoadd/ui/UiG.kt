// Stand-in for the payment SDK's tap-to-add screens.
package com.stripe.android.common.taptoadd.ui

class TapToAddNavigator { open class Screen }

object TapToAddLayoutKt {
    @JvmStatic fun screenContent(screen: Any?, block: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("screenContent", screen, block, scope, composer, flags)
}
