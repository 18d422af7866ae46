// Stand-in for the coroutine runtime's job and scope under other names; the coroutine runtime: scopes, jobs, launching, deferreds and cancellable waits, resumed on the caller's thread; small runtime tasks: an indexed task for a target (task 3 reports a failed sign-in launch), and value providers; Play services' task helper: result on success, API exception otherwise.
package tasks

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import contexts.Context
import credentials.callbacks.PlayServicesCallbackRunnable
import contexts.EmptyContext
import functions.OneArgFunction
import functions.TwoArgSuspendAction
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import signin.SignInController

typealias TaskHandle = Job
typealias TaskScope = Scope

fun Continuation<Any?>.runSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

suspend fun TwoArgSuspendAction.call(a: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(a, it) }

fun spawn(block: suspend () -> Unit) = block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

fun interface Disposable { fun dispose() }

open class Job {
    @JvmField var done = false
    @JvmField var failure: Throwable? = null
    @JvmField var cancelled: Throwable? = null
    @JvmField val children = ArrayList<Job>()
    private val waiters = ArrayList<Continuation<Unit>>()

    private val completionHandlers = ArrayList<lambdas.OneArgFunction>()

    fun invokeOnCompletion(handler: lambdas.OneArgFunction) { if (done) handler.invoke(failure ?: cancelled) else completionHandlers.add(handler) }

    fun finish(f: Throwable?) {
        if (done) return
        done = true
        failure = f
        completionHandlers.forEach { it.invoke(f ?: cancelled) }
        waiters.toList().also { waiters.clear() }.forEach { it.resume(Unit) }
    }

    suspend fun awaitDone() { if (!done) suspendCoroutine<Unit> { waiters.add(it) } }
    fun join(cont: Continuation<Any?>): Any? = cont.runSuspend { awaitDone() }
    /**
     * Only marks this job and its children; unlike kotlinx, it neither completes the job nor runs
     * its completion handlers or wakes joiners.
     */
    fun cancel(cause: Throwable?) {
        if (cancelled == null) cancelled = cause ?: CancellationException()
        children.forEach { it.cancel(cause) }
    }
}

class Deferred : Job() {
    @JvmField var value: Any? = null
    fun complete(v: Any?) { value = v; finish(null) }
    fun await(cont: Continuation<Any?>): Any? = cont.runSuspend { awaitDone(); failure?.let { throw it }; value }
}

open class Scope @JvmOverloads constructor(@JvmField val coroutineContext: Context = EmptyContext.INSTANCE, @JvmField val job: Job = Job())

class CancellableResume(mode: Int, private val delegate: Continuation<Any?>) {
    private var outcome: Any? = COROUTINE_SUSPENDED
    private var waiting = false
    private var onCancel: OneArgFunction? = null

    /**
     * Does nothing, so a parent job's cancellation never reaches this wait; kotlinx links it to
     * the parent job here.
     */
    fun initCancellability() {}
    fun invokeOnCancellation(handler: OneArgFunction) { onCancel = handler }
    fun resumeWith(result: Any?) {
        if (outcome !== COROUTINE_SUSPENDED) return
        outcome = result
        if (waiting) core.ResultChecks.resume(delegate, result)
    }
    fun cancel(cause: Throwable?): Boolean {
        if (outcome !== COROUTINE_SUSPENDED) return false
        val c = cause ?: CancellationException()
        onCancel?.invoke(c)
        resumeWith(core.ResultChecks.failure(c))
        return true
    }
    fun getResult(): Any? {
        if (outcome === COROUTINE_SUSPENDED) waiting = true else core.ResultChecks.throwOnFailure(outcome)
        return outcome
    }
}

object CoroutineHelpers {
    /**
     * Both run the block inline in a new Scope and return without waiting for its children,
     * whereas kotlinx's coroutineScope and withContext wait for them.
     */
    @JvmStatic fun withContext(context: Context, block: TwoArgSuspendAction, cont: Continuation<Any?>): Any? = block.invoke(Scope(context), cont)
    @JvmStatic fun coroutineScope(block: TwoArgSuspendAction, cont: Continuation<Any?>): Any? = block.invoke(Scope(), cont)
    @JvmStatic fun completableDeferred() = Deferred()
    @JvmStatic fun cancel(scope: Scope, cause: Throwable?) = scope.job.cancel(cause)

    /**
     * Starts the block at once on the calling thread, ignoring mask and any dispatcher in context;
     * kotlinx dispatches through the context and honours the start mode.
     */
    @JvmStatic fun launch(scope: Scope, context: Context?, block: TwoArgSuspendAction, mask: Int): Job {
        val job = Job()
        scope.job.children.add(job)
        spawn { runCatching { block.call(Scope(context ?: scope.coroutineContext, job)) }.also { job.finish(it.exceptionOrNull()) } }
        return job
    }
}

/** Task 3 tells the sign-in controller's callback that the sign-in activity could not be launched. */
class IndexedTask(@JvmField val target: Any?, @JvmField val index: Int) : Runnable {
    override fun run() {
        if (index == 3) PlayServicesCallbackRunnable((target as SignInController).callback, 1).run()
    }
}

fun interface ValueProvider {
    fun invoke(): Any?
}

object TaskResults {
    @JvmStatic fun setResultOrError(status: Status, value: Any?, source: TaskCompletionSource<Any?>) {
        if (status.isSuccess) source.setResult(value) else source.setException(gms.GmsChecks.toApiException(status))
    }
}
