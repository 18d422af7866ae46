// Stand-in for the standard library's set builder.
package vh

object j_2 {
    @JvmStatic fun <T> O(vararg elements: T): Set<T> = linkedSetOf(*elements)
}
