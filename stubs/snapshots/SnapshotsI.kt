// Stand-in for the snapshot state observer: per-scope read sets and the scopes each value was read in.
package snapshots

import scatter.ObjectIntTable
import scatter.ObjectTable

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
