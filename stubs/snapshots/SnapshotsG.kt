// Stand-in for the UI runtime's global snapshot: writes collect in its modified set until it is advanced and applied.
package snapshots

import functions.OneArgFunction
import functions.ZeroArgFunction

class GlobalSnapshot { @JvmField var modified: MutableSet<Any>? = null }

object Snapshots {
    @JvmField val lock = Any()
    @JvmField val globalSnapshot = GlobalSnapshot()
    @JvmField val applyObservers = ArrayList<(Set<Any>) -> Unit>()

    @JvmStatic fun written(state: Any) { synchronized(lock) { (globalSnapshot.modified ?: HashSet<Any>().also { globalSnapshot.modified = it }).add(state) } }

    @JvmStatic fun advanceGlobalSnapshot() {
        val applied = synchronized(lock) { globalSnapshot.modified.also { globalSnapshot.modified = null } } ?: return
        applyObservers.toList().forEach { it(applied) }
    }
}

class SnapshotObserver {
    @JvmField val observed = ArrayList<Any?>()
    fun observeReads(scope: Any?, onChanged: OneArgFunction, block: ZeroArgFunction) { observed.add(scope); block.invoke() }
}
