// Stand-in for the coroutine runtime's scope (e0_2 is a CoroutineScope), shared scope and cancel helper.
package ui

open class CoroutineScope {
    @JvmField var cancelled = false
    @JvmField var cancelCause: Throwable? = null

    fun cancel(cause: Throwable?) { cancelled = true; cancelCause = cause }

    fun launch(context: yh.f_2, block: Runnable) { if (!cancelled) context.dispatch(block) }
}

open class e0_2 : CoroutineScope()

object CoroutineScopes {
    @JvmField val scope: CoroutineScope = e0_2()
}

object g0_2 {
    @JvmStatic fun g(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
