// Stand-in for the coroutine runtime's empty context; the coroutine runtime's context type; the coroutine runtime's context type.
package contexts

class EmptyContext private constructor() : Context {
    companion object {
        @JvmField val INSTANCE = EmptyContext()
    }
}

interface Context

class ExecutionContext
