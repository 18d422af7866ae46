// Stand-in for the UI node tree: traversable nodes with traverse keys, and remeasure requests.
package node

fun interface Remeasurement {
    fun forceRemeasure()
}

open class TraversableNode(@JvmField val parent: TraversableNode?, @JvmField val traverseKey: Any?)

object NodeTraversal {
    @JvmStatic fun findAncestor(node: TraversableNode, key: Any?): TraversableNode? {
        var p = node.parent
        while (p != null && p.traverseKey != key) p = p.parent
        return p
    }
}
