// Stand-in for the UI layout runtime: arrangements and padding values.
package layout

interface HorizontalArrangement
interface VerticalArrangement
interface PaddingValues

class PaddingValuesImpl(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : PaddingValues

object Arrangements {
    @JvmField val start = object : HorizontalArrangement {}
    @JvmField val top = object : VerticalArrangement {}
}
