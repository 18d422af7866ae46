// Stand-in for the coroutine runtime's scope factory; the runtime's scope map: each key maps to the set of scopes that observe it.
package scopes

import scopeimpl.ContextScope

object ScopeFactory {
    /**
     * Unlike kotlinx CoroutineScope(), this adds no Job to a Job-less context.
     */
    @JvmStatic
    fun create(context: Any): ContextScope = ContextScope(context)
}

class ScopeMap {
    @JvmField val map = HashMap<Any?, MutableSet<Any?>>()
    fun contains(key: Any?) = map.containsKey(key)
}

object ScopeMaps {
    @JvmStatic fun add(m: ScopeMap, key: Any?, scope: Any?) { m.map.getOrPut(key) { LinkedHashSet() }.add(scope) }
    @JvmStatic fun remove(m: ScopeMap, key: Any?, scope: Any?) { val s = m.map[key] ?: return; s.remove(scope); if (s.isEmpty()) m.map.remove(key) }
    @JvmStatic fun removeKey(m: ScopeMap, key: Any?) { m.map.remove(key) }
}
