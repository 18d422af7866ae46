// Stand-in for the text runtime's font resolution types; the text runtime's font resolver: the resolved typeface describes the request.
package font

interface FamilySpec
data class WeightSpec(@JvmField val weight: Int) {
    companion object { @JvmField val DEFAULT = WeightSpec(400); @JvmField val NORMAL = DEFAULT }
}
class StyleSpec(@JvmField val value: Int)
class SynthesisSpec(@JvmField val value: Int)

/** A resolved typeface: ready, or still loading with its current value. */
open class TypefaceOutcome(value: Any?) : app.coroutines2.StateReader(value)
class ReadyTypeface(value: Any?) : TypefaceOutcome(value)

fun interface FamilyResolver { fun resolve(family: FamilySpec?, weight: WeightSpec, style: Int, synthesis: Int): TypefaceOutcome }

typealias FontResolver = FamilyResolver
typealias FontWeightSpec = WeightSpec

class FontResolverImpl : FamilyResolver {
    override fun resolve(family: FamilySpec?, weight: WeightSpec, style: Int, synthesis: Int): TypefaceOutcome = ReadyTypeface(listOf(family, weight, style, synthesis))
}
