// Stand-in for the coroutine runtime's scope, shared scope and cancel helper; the UI runtime's modifier and alignment types; the effect disposal (the same type as tasks.Disposable); the UI runtime's remembered coroutine scope.
package ui

open class CoroutineScope {
    @JvmField var cancelled = false
    @JvmField var cancelCause: Throwable? = null

    /**
     * Only stops later launches; blocks already dispatched keep running, whereas kotlinx cancels
     * running children.
     */
    fun cancel(cause: Throwable?) { cancelled = true; cancelCause = cause }

    fun launch(context: yh.CoroutineContext, block: Runnable) { if (!cancelled) context.dispatch(block) }
}

object CoroutineScopes {
    @JvmField val scope = CoroutineScope()
}

interface Modifier { companion object : Modifier }
interface HorizontalAlignment
interface VerticalAlignment

object Alignments {
    @JvmField val start = object : HorizontalAlignment {}
    @JvmField val top = object : VerticalAlignment {}
}

typealias Disposable = tasks.Disposable

object Cancels { @JvmStatic fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause) }

open class DragState : tasks.Scope()
