// Stand-in for the coroutine runtime's scope over a context.
package scopeimpl

class ContextScope(@JvmField val context: Any)
