// Stand-in for the runtime's shared empty collections.
package collections

object EmptyMapValue : Map<Any?, Any?> by emptyMap()

object EmptyListValue : List<Any?> by emptyList()
