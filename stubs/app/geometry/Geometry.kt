// Stand-in for the UI geometry types: offsets and sizes pack two floats (x or width in the upper 32 bits), round rects carry packed radii.
package app.geometry

data class Offset(@JvmField val packedValue: Long)

data class RoundRect(
    val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeftRadius: Long, val topRightRadius: Long, val bottomRightRadius: Long, val bottomLeftRadius: Long,
)

object RoundRects {
    /** All four radii equal, and each the same along x and y. */
    @JvmStatic fun isSimple(r: RoundRect) = r.topLeftRadius == r.topRightRadius && r.topLeftRadius == r.bottomRightRadius &&
        r.topLeftRadius == r.bottomLeftRadius && (r.topLeftRadius shr 32).toInt() == r.topLeftRadius.toInt()
}

object Size {
    /**
     * Compares the raw signed sides, where the library takes their absolute values first.
     */
    @JvmStatic fun minDimension(size: Long) = minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}
