// Stand-in for the UI unit types: density and packed constraints.
package units

class DensityImpl(density: Float, @JvmField val fontScale: Float) : PixelDensity(density)

object ConstraintsFactory {
    /** Packs the width and height into one value; the mask of defaulted bounds takes the low byte. */
    @JvmStatic
    fun create(width: Int, height: Int, mask: Int): Long =
        (width.toLong() shl 40) or ((height.toLong() and 0xFFFFFFFFL) shl 8) or (mask.toLong() and 0xFF)
}
