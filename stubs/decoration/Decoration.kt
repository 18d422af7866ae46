// Stand-in for the text runtime's decorations and foreground styles (16L is the unspecified colour).
package decoration

class Decoration { companion object { @JvmField val NONE = Decoration() } }

open class Foreground(private val brush: Any?, private val alpha: Float, private val color: Long) {
    fun brush() = brush
    fun alpha() = alpha
    fun color() = color
}

class UnspecifiedForeground private constructor() : Foreground(null, Float.NaN, 16L) {
    companion object { @JvmField val INSTANCE = UnspecifiedForeground() }
}
