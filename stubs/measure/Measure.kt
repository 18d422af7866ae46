// Stand-in for the UI layout runtime's measure and placement scopes: placements are recorded in order, layout builds a result; the UI layout runtime: measured children, recorded placements, measure results and the layout modifier.
package measure

import modifier.UiModifier
import unit.SizeConstraints
import units.PixelDensity

interface MeasureScope { fun isLookingAhead(): Boolean }

open class MeasureContext @JvmOverloads constructor(density: Float, @JvmField var lookingAhead: Boolean = false) : PixelDensity(density), MeasureScope {
    override fun isLookingAhead() = lookingAhead
    /**
     * Skips the size check; Compose's layout throws for a width or height outside 0..16777215.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placement: (Any?) -> Any?) = MeasureResult(width, height, alignmentLines, placement)
}

open class PlacedItem(@JvmField val width: Int, @JvmField val height: Int)

class PlaceScope {
    @JvmField val placed = ArrayList<List<Any>>()

    companion object {
        @JvmStatic fun place(scope: PlaceScope, item: PlacedItem, x: Int, y: Int) { scope.placed.add(listOf(item, x, y)) }
        // Records x unchanged, unlike Compose's placeRelative, which mirrors x in right-to-left
        // layouts.
        @JvmStatic fun placeRelative(scope: PlaceScope, item: PlacedItem, x: Int, y: Int) { scope.placed.add(listOf(item, x, y)) }
    }
}

/** Each placement is recorded with the frame-of-reference flag as it was at that moment. */
class PlacementContext {
    @JvmField var frameOfReferencePlacement = false
    @JvmField val placements = ArrayList<List<Any?>>()

    companion object {
        @JvmStatic fun place(scope: PlacementContext, item: PlacedItem, x: Int, y: Int) { scope.placements.add(listOf(item, x, y, scope.frameOfReferencePlacement)) }
        // Same as place here; Compose mirrors x for right-to-left layouts.
        @JvmStatic fun placeRelative(scope: PlacementContext, item: PlacedItem, x: Int, y: Int) = place(scope, item, x, y)
    }
}

/** A child with a preferred size, kept within the constraints it is measured with. */
class MeasurableNode(private val width: Int, private val height: Int) {
    fun measure(c: Long) = PlacedItem(
        width.coerceIn(SizeConstraints.minWidth(c), SizeConstraints.maxWidth(c)),
        height.coerceIn(SizeConstraints.minHeight(c), SizeConstraints.maxHeight(c)),
    )
}

data class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<Any?, Int>, val placement: (Any?) -> Any?)

class LayoutModifier(@JvmField val base: UiModifier, @JvmField val measure: (Any?, Any?, Any?) -> Any?) : UiModifier

object LayoutModifiers {
    @JvmStatic fun layout(base: UiModifier, measure: (Any?, Any?, Any?) -> Any?): UiModifier = LayoutModifier(base, measure)
}
