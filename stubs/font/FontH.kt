// Stand-in for the text runtime's font resolver: the resolved typeface describes the request.
package font

typealias FontResolver = FamilyResolver
typealias FontWeightSpec = WeightSpec

class FontResolverImpl : FamilyResolver {
    override fun resolve(family: FamilySpec?, weight: WeightSpec, style: Int, synthesis: Int): TypefaceOutcome = ReadyTypeface(listOf(family, weight, style, synthesis))
}
