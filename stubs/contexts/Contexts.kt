// Stand-in for the coroutine runtime's empty context.
package contexts

class EmptyContext private constructor() : Context {
    companion object {
        @JvmField val INSTANCE = EmptyContext()
    }
}
