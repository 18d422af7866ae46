/*
 * Converts scroll deltas between a single float and a packed offset on the chosen axis, and hands
 * scrolls to a nested scroll scope. toOffset and toFloat are inverses on the main axis, and
 * reverseIfNeeded negates offsets only for reversed content. performScroll uses the scope it is
 * given, not the nestedScope field.
 */
package app.functions

import geometry.PackedVectors

/** The axis a draggable or scrollable node moves along: the same two values as [Axis]. */
typealias ScrollAxis = Axis

/** The animation settings a scroll-into-view request was started with. */
class ScrollSettings

/** Applies a packed offset to the scrollable content and returns the part it consumed. */
fun interface NestedScrollScope {
    fun scrollBy(offset: Long, source: Int): Long
}

/**
 * Turns a delta along [orientation] into a packed offset (x in the upper 32 bits, y in the lower)
 * and back, flips offsets when the content runs in reverse, and hands scrolls to [nestedScope].
 */
class ScrollingLogic(
    @JvmField val orientation: Axis,
    @JvmField val reverseDirection: Boolean,
    @JvmField val nestedScope: NestedScrollScope,
) {
    /**
     * A horizontal delta of 5 packs as (5, 0); any other axis packs it as (0, 5).
     */
    fun toOffset(delta: Float): Long =
        if (orientation == Axis.Horizontal) PackedVectors.pack(delta, 0f) else PackedVectors.pack(0f, delta)

    /**
     * Horizontal reads the upper 32 bits; otherwise toInt keeps the lower 32, so
     * toFloat(toOffset(d)) gives back d.
     */
    fun toFloat(offset: Long): Float =
        Float.fromBits((if (orientation == Axis.Horizontal) offset shr 32 else offset).toInt())

    fun reverseIfNeeded(offset: Long): Long = if (reverseDirection) PackedVectors.times(offset, -1f) else offset

    /** Scrolls [scope] by [offset] from the given source and returns the consumed offset. */
    fun performScroll(scope: NestedScrollScope, offset: Long, source: Int): Long = scope.scrollBy(offset, source)
}

/** A node that brings content into view by scrolling through [scrollingLogic]. */
class ScrollableNode(@JvmField val scrollingLogic: ScrollingLogic, @JvmField val reverseDirection: Boolean)

/** The scope an animated scroll runs in; its steps go through [logic]. */
class LogicScrollScope(@JvmField val logic: ScrollingLogic)
