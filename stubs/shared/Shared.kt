// Stand-in for shared UI and text helpers: the lazy list (records each call), the default fling and lenient formatting; the UI animation library's per-dimension vector spec and a tagged box.
package shared

import animation.FloatSpec
import animation.FloatSpecs
import animation.ValueVector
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
    /**
     * Only records its arguments; content is never called, so no items are composed as the
     * library's lazy list does.
     */
    @JvmStatic fun LazyList(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, isVertical: Boolean, flingBehavior: FlingBehavior,
                            userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, horizontalAlignment: HorizontalAlignment?,
                            verticalArrangement: VerticalArrangement?, verticalAlignment: VerticalAlignment?,
                            horizontalArrangement: HorizontalArrangement?, content: (Any?) -> Unit) {
        lazyLists += listOf(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
            horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content)
    }
}

class TaggedBox(@JvmField val kind: Int)

class SpecDelegate(@JvmField val specs: Any?, @JvmField val kind: Int) {
    private fun spec(i: Int): FloatSpec = (specs as FloatSpecs).get(i)
    private inline fun each(v: ValueVector, f: (Int) -> Float) = ValueVector(FloatArray(v.size()) { f(it) })

    fun durationNanos(i: ValueVector, t: ValueVector, v: ValueVector): Long =
        (0 until i.size()).maxOfOrNull { spec(it).durationNanos(i.get(it), t.get(it), v.get(it)) } ?: 0L

    fun valueAt(n: Long, i: ValueVector, t: ValueVector, v: ValueVector) =
        each(i) { spec(it).valueAt(n, i.get(it), t.get(it), v.get(it)) }

    fun velocityAt(n: Long, i: ValueVector, t: ValueVector, v: ValueVector) =
        each(i) { spec(it).velocityAt(n, i.get(it), t.get(it), v.get(it)) }

    fun endVelocity(i: ValueVector, t: ValueVector, v: ValueVector) =
        each(i) { spec(it).endVelocity(i.get(it), t.get(it), v.get(it)) }
}
