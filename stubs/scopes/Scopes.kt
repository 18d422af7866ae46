// Stand-in for the coroutine runtime's scope factory.
package scopes

import scopeimpl.ContextScope

object ScopeFactory {
    @JvmStatic
    fun create(context: Any): ContextScope = ContextScope(context)
}
