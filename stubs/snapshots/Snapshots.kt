// Stand-in for the UI runtime's snapshot state list; the UI runtime's global snapshot: writes collect in its modified set until it is advanced and applied; the snapshot state observer: per-scope read sets and the scopes each value was read in.
package snapshots

import functions.OneArgFunction
import functions.ZeroArgFunction
import scatter.ObjectIntTable
import scatter.ObjectTable

class StateList : ArrayList<Any?>()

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
    /**
     * onChanged is never called; the library's observer calls it when a state read in block later
     * changes.
     */
    fun observeReads(scope: Any?, onChanged: OneArgFunction, block: ZeroArgFunction) { observed.add(scope); block.invoke() }
}

class ScopeReadMap(@JvmField var currentScope: Any?, @JvmField var currentToken: Int) {
    @JvmField var currentScopeReads: ObjectIntTable? = null
    @JvmField val scopeToReads = ObjectTable()
    @JvmField val valueToScopes = HashMap<Any?, MutableSet<Any?>>()

    fun recordRead(value: Any?, token: Int, scope: Any?, reads: ObjectIntTable) {
        if (reads.put(value, token) == token) return
        valueToScopes.getOrPut(value) { HashSet() }.add(scope)
    }
}

class StateReadObserver(@JvmField val currentMap: ScopeReadMap) {
    @JvmField val lock = Any()
}
