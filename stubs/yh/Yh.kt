// Stand-in for the coroutine runtime's context; it runs work on its executor.
package yh

open class CoroutineContext(@JvmField val executor: java.util.concurrent.Executor) {
    fun dispatch(block: Runnable) = executor.execute(block)
}
