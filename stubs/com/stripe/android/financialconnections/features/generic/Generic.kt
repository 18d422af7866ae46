// Stand-in for the payment SDK's generic bank-connection screen.
package com.stripe.android.financialconnections.features.generic

open class GenericScreenState

object GenericScreenKt {
    @JvmStatic fun j(g: unnamed.GenericContent?, s: scope.LayoutScope?, c: composition.ComposeContext?, f: Int?): Any = listOf(g, s, c, f)
    /**
     * Only logs the call; a Compose function would emit UI through the composer.
     */
    @JvmStatic fun genericScreenContent(state: Any?, block: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("genericScreenContent", state, block, scope, composer, flags)
}
