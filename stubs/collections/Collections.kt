// Stand-in for the runtime's shared empty collections; the runtime's vector, abstract collection and list helpers.
package collections

object EmptyMapValue : Map<Any?, Any?> by emptyMap()

object EmptyListValue : List<Any?> by emptyList()

class ItemVector : ArrayList<Any?>()

open class BaseCollection

object ListOps {
    @JvmStatic fun last(list: List<*>): Any? = list.last()
}
