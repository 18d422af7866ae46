// Stand-in for the UI unit types: sizes and a density that turns dp into pixels.
package units

class SizeValue

open class PixelDensity(@JvmField val density: Float) {
    fun toPx(dp: Float): Float = dp * density
    fun roundToPx(dp: Float): Int = Math.round(toPx(dp))
}
