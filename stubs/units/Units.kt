// Stand-in for the UI unit types: density and packed constraints; the UI unit types: sizes and a density that turns dp into pixels; the UI unit types: the density interface.
package units

class DensityImpl(density: Float, @JvmField val fontScale: Float) : PixelDensity(density)

object ConstraintsFactory {
    /** Packs the width and height into one value; the mask of defaulted bounds takes the low byte. */
    @JvmStatic
    fun create(width: Int, height: Int, mask: Int): Long =
        (width.toLong() shl 40) or ((height.toLong() and 0xFFFFFFFFL) shl 8) or (mask.toLong() and 0xFF)
}

class SizeValue

open class PixelDensity(@JvmField val density: Float) {
    fun toPx(dp: Float): Float = dp * density
    fun roundToPx(dp: Float): Int = Math.round(toPx(dp))
}

fun interface Density { fun density(): Float }
