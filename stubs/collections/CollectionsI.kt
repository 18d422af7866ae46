// Stand-in for the runtime's vector, abstract collection and list helpers.
package collections

class ItemVector : ArrayList<Any?>()

open class BaseCollection

object ListOps {
    @JvmStatic fun last(list: List<*>): Any? = list.last()
}
