// Stand-in for the text runtime's span and text styles.
package text

import font.FamilySpec
import font.StyleSpec
import font.SynthesisSpec
import font.WeightSpec

class SpanStyleSpec(@JvmField val fontFamily: FamilySpec?, @JvmField val weight: WeightSpec?, @JvmField val fontStyle: StyleSpec?, @JvmField val synthesis: SynthesisSpec?) {
    val fontWeight get() = weight
    val fontSynthesis get() = synthesis
}
open class TextStyleSpec @JvmOverloads constructor(@JvmField val spanStyle: SpanStyleSpec = SpanStyleSpec(null, null, null, null))
