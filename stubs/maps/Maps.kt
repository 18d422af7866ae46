// Stand-in for the runtime's abstract map and index lookups.
package maps

open class BaseMap

fun interface IndexLookup {
    fun lookup(index: Int): Any?
}
