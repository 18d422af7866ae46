// Stand-in for the UI runtime's modifier node base; a UI node with suspending start and end hooks; the UI runtime's layout nodes and their depth-sorted set.
package nodes

import java.util.TreeSet
import kotlin.coroutines.Continuation

abstract class BaseNode

fun interface NodeHook { fun invoke(cont: Continuation<Any?>): Any? }

class LifecycleNode(@JvmField val onStart: NodeHook?, @JvmField val onEnd: NodeHook?)

class LayoutNode(@JvmField val depth: Int, @JvmField var attached: Boolean) {
    fun isAttached() = attached
    override fun toString() = "LayoutNode(depth=$depth)"
}

object NodeOrder {
    @JvmField val comparator = Comparator<LayoutNode> { a, b ->
        val c = a.depth.compareTo(b.depth)
        if (c != 0) c else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class DepthSortedNodes(comparator: Comparator<LayoutNode>) {
    private val set = TreeSet(comparator)
    /**
     * Accepts unattached nodes too; Compose's DepthSortedSet throws when one is added or removed.
     */
    fun add(node: LayoutNode) = set.add(node)
    fun remove(node: LayoutNode) = set.remove(node)
    override fun toString() = set.toString()
}
