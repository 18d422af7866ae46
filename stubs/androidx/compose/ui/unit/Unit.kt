// Stand-in for the UI toolkit's integer units: sizes, offsets, rectangles, constraints, layout direction.
package androidx.compose.ui.unit

data class IntSize(val width: Int, val height: Int) {
    companion object { @JvmField val Zero = IntSize(0, 0) }
}

data class IntOffset(val x: Int, val y: Int)

data class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val height: Int get() = bottom - top
}

/**
 * Carries only maxHeight, unlike the library's four bounds.
 */
class Constraints(@JvmField val maxHeight: Int)

enum class LayoutDirection { Ltr, Rtl }
