// Stand-in for the coroutine runtime's cancel helper and the effect disposal (the same type as tasks.Disposable).
package ui

typealias Disposable = tasks.Disposable

object Cancels { @JvmStatic fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause) }
