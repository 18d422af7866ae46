// Stand-in for the UI layout runtime: a measured layout's result.
package layout

interface LayoutMeasureResult {
    val alignmentLines: Map<*, *>
    val width: Int
    val height: Int
    fun placeChildren()
}
