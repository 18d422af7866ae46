// Stand-in for the payment SDK's link account picker screen: its content pieces pass on what they are given.
package com.stripe.android.financialconnections.features.linkaccountpicker

import com.stripe.android.financialconnections.ui.TextResource
import composition.ComposeContext
import graphics.ImageSpec
import layoutscope.BoxLayoutScope
import lazy.ItemScope
import scope.LayoutScope

class LinkAccountPickerState { class Payload }

object LinkAccountPickerScreenKt {
    @JvmStatic fun t(i: ImageSpec?, s: BoxLayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(i, s, c, f)
    @JvmStatic fun i(p: LinkAccountPickerState.Payload?, s: ItemScope?, c: ComposeContext?, f: Int?): Any = listOf(p, s, c, f)
    @JvmStatic fun u(r: TextResource?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(r, s, c, f)
}
