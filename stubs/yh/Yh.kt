// Stand-in for the coroutine runtime's context (WorkContext is one); it runs work on its executor.
package yh

open class f_2(@JvmField val executor: java.util.concurrent.Executor) {
    fun dispatch(block: Runnable) = executor.execute(block)
}

class WorkContext(executor: java.util.concurrent.Executor) : f_2(executor)
