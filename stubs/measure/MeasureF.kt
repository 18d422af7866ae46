// Stand-in for the UI layout runtime's measure and placement scopes: placements are recorded in order, layout builds a result.
package measure

import units.PixelDensity

interface MeasureScope { fun isLookingAhead(): Boolean }

open class MeasureContext @JvmOverloads constructor(density: Float, @JvmField var lookingAhead: Boolean = false) : PixelDensity(density), MeasureScope {
    override fun isLookingAhead() = lookingAhead
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placement: (Any?) -> Any?) = MeasureResult(width, height, alignmentLines, placement)
}

open class PlacedItem(@JvmField val width: Int, @JvmField val height: Int)

class PlaceScope {
    @JvmField val placed = ArrayList<List<Any>>()

    companion object {
        @JvmStatic fun place(scope: PlaceScope, item: PlacedItem, x: Int, y: Int) { scope.placed.add(listOf(item, x, y)) }
        @JvmStatic fun placeRelative(scope: PlaceScope, item: PlacedItem, x: Int, y: Int) { scope.placed.add(listOf(item, x, y)) }
    }
}
