// Stand-in for the coroutine runtime's suspend lambda base: resuming runs invokeSuspend and hands a finished result (or the failure it threw) to the completion, whose context it shares.
package continuation

import core.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ContinuationBase(arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull())
        } catch (t: Throwable) { ResultChecks.failure(t) }
        if (outcome !== COROUTINE_SUSPENDED && completion != null) ResultChecks.resume(completion, outcome)
    }
}
