// Stand-in for the text runtime: packed ranges (start in the upper 32 bits), styled span ranges, span and text styles, and a laid-out text that paints into a recording canvas; the text runtime's span and text styles; the text runtime's helpers: resolved style defaults and packed text ranges (start in the upper 32 bits); the app-compat text view helper.
package text

import android.widget.TextView
import decoration.Decoration
import decoration.Foreground
import decoration.UnspecifiedForeground
import drawing.FillMode
import font.FamilySpec
import font.StyleSpec
import font.SynthesisSpec
import font.WeightSpec
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ShadowStyle

class Range(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
        @JvmStatic fun start(packed: Long) = (packed shr 32).toInt()
        @JvmStatic fun end(packed: Long) = packed.toInt()
        @JvmStatic fun min(packed: Long) = minOf(start(packed), end(packed))
        @JvmStatic fun max(packed: Long) = maxOf(start(packed), end(packed))
        @JvmStatic fun isCollapsed(packed: Long) = start(packed) == end(packed)
        @JvmStatic fun length(packed: Long) = max(packed) - min(packed)
    }
}

data class SpanRange(@JvmField val start: Int, @JvmField val end: Int, @JvmField val item: Any?)

/** The span style's full constructor; a set mask bit leaves that argument at its default (bit 1 colour, 4096 decoration, 8192 shadow). */
class TextSpanStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, featureSettings: Any?,
    letterSpacing: Long, baselineShift: Any?, transform: Any?, locales: Any?, background: Long,
    textDecoration: Decoration?, shadow: ShadowStyle?, mask: Int,
) {
    @JvmField val foreground: Foreground =
        if (mask and 1 != 0 || color == 16L) UnspecifiedForeground.INSTANCE else Foreground(null, ColorValue.alpha(color), color)
    @JvmField val textDecoration = if (mask and 4096 != 0) null else textDecoration
    @JvmField val shadow = if (mask and 8192 != 0) null else shadow
    @JvmField var drawStyle: FillMode? = null
}

class FieldTextStyle(@JvmField val spanStyle: TextSpanStyle) { fun color() = spanStyle.foreground.color() }

class LayoutInput(@JvmField val style: FieldTextStyle, @JvmField val overflow: Int)

class Paragraphs(@JvmField val text: String) {
    companion object {
        /**
         * Both painters record only the text with its brush, alpha or colour; shadow, decoration
         * and draw style are ignored, whereas Compose's paragraph paint applies them.
         */
        @JvmStatic fun paintWithBrush(p: Paragraphs, canvas: DrawCanvas, brush: Any, alpha: Float, shadow: ShadowStyle, decoration: Decoration, style: FillMode) {
            canvas.ops.add(listOf("text", p.text, brush, alpha))
        }
        @JvmStatic fun paintWithColor(p: Paragraphs, canvas: DrawCanvas, color: Long, shadow: ShadowStyle, decoration: Decoration, style: FillMode) {
            canvas.ops.add(listOf("text", p.text, color))
        }
    }
}

/** A laid-out text of [size] (width in the upper 32 bits, height in the lower); a range's path is its offsets. */
class TextLayout(@JvmField val input: LayoutInput, @JvmField val size: Long, private val overflowed: Boolean) {
    @JvmField val paragraphs = Paragraphs("")
    /**
     * Returns the two offsets as a list, not the glyph-box Path that Compose's getPathForRange
     * builds.
     */
    fun pathForRange(start: Int, end: Int): Any = listOf(start, end)
    fun hasOverflow() = overflowed
}

class SpanStyleSpec(@JvmField val fontFamily: FamilySpec?, @JvmField val weight: WeightSpec?, @JvmField val fontStyle: StyleSpec?, @JvmField val synthesis: SynthesisSpec?) {
    val fontWeight get() = weight
    val fontSynthesis get() = synthesis
}
open class TextStyleSpec @JvmOverloads constructor(@JvmField val spanStyle: SpanStyleSpec = SpanStyleSpec(null, null, null, null))

object TextFunctions {
    /**
     * Fills only weight, style and synthesis and ignores direction; Compose's resolveDefaults also
     * fills font family, size, colour, spacing and the paragraph's text direction.
     */
    @JvmStatic fun resolveDefaults(style: TextStyleSpec, direction: Any?) = style.spanStyle.let {
        TextStyleSpec(SpanStyleSpec(it.fontFamily, it.weight ?: WeightSpec.NORMAL, it.fontStyle ?: StyleSpec(0), it.synthesis ?: SynthesisSpec(65535)))
    }
    @JvmStatic fun textRange(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

object TextRanges { @JvmField val BASE = 0L }

class TextViewHelper(@JvmField val view: TextView)
