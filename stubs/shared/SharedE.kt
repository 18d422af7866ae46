// Stand-in for shared UI and text helpers: the lazy list (records each call), the default fling and lenient formatting.
package shared

import com.google.common.base.Strings
import foundation.OverscrollEffect
import gestures.FlingBehavior
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.VerticalArrangement
import lazylist.LazyListState
import ui.HorizontalAlignment
import ui.Modifier
import ui.VerticalAlignment

object Common {
    @JvmField val lazyLists = ArrayList<List<Any?>>()
    @JvmStatic fun defaultFlingBehavior() = object : FlingBehavior {}
    @JvmStatic fun lenientFormat(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
    @JvmStatic fun LazyList(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, isVertical: Boolean, flingBehavior: FlingBehavior,
                            userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, horizontalAlignment: HorizontalAlignment?,
                            verticalArrangement: VerticalArrangement?, verticalAlignment: VerticalAlignment?,
                            horizontalArrangement: HorizontalArrangement?, content: (Any?) -> Unit) {
        lazyLists += listOf(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
            horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content)
    }
}
