// Stand-in for a tagged triple of values.
package tagged

class TaggedTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)
