// Stand-in for the text runtime's helpers: resolved style defaults and packed text ranges (start in the upper 32 bits).
package text

import font.StyleSpec
import font.SynthesisSpec
import font.WeightSpec

object TextFunctions {
    @JvmStatic fun resolveDefaults(style: TextStyleSpec, direction: Any?) = style.spanStyle.let {
        TextStyleSpec(SpanStyleSpec(it.fontFamily, it.weight ?: WeightSpec.NORMAL, it.fontStyle ?: StyleSpec(0), it.synthesis ?: SynthesisSpec(65535)))
    }
    @JvmStatic fun textRange(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

object TextRanges { @JvmField val BASE = 0L }
