/*
 * Plain holders for scroll state and for the settings of a scroll-layout node and a tap node; none
 * of them has behaviour of its own.
 */
package app.coroutines

import app.coroutines2.IntState

/** A scroll position in whole pixels within 0..max; the part of a delta that did not make a whole pixel waits in [accumulator]. */
class ScrollState(initial: Int) {
    @JvmField val valueState = IntState(initial)
    /**
     * Starts at Int.MAX_VALUE, which leaves the range effectively unbounded above.
     */
    @JvmField val maxValueState = IntState(Int.MAX_VALUE)
    @JvmField var accumulator = 0f
}

/** Places scrolled content shifted by the scroll value, on y when [reversed] is set and on x otherwise. */
class ScrollLayoutNode(@JvmField val scrollerState: ScrollState, @JvmField val reversed: Boolean)

/** A tap target: [onTap] runs on a tap while [enabled]. */
class TapActionNode(@JvmField var enabled: Boolean, @JvmField val onTap: () -> Any?)
