// Stand-in for the coroutine runtime's cold flows and their operators; collecting suspends with the collector.
package flows

import functions.FourArgSuspendAction
import functions.ThreeArgSuspendAction
import functions.TwoArgSuspendAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tasks.call
import tasks.runSuspend

fun interface ValueCollector { fun emit(value: Any?, cont: Continuation<Any?>): Any? }

suspend fun ValueCollector.put(v: Any?): Any? = suspendCoroutineUninterceptedOrReturn { emit(v, it) }

abstract class ValueFlow {
    abstract suspend fun drain(c: ValueCollector)
    fun collect(c: ValueCollector, cont: Continuation<Any?>): Any? = cont.runSuspend { drain(c); Unit }
}

fun flowOf(body: suspend (ValueCollector) -> Unit) = object : ValueFlow() { override suspend fun drain(c: ValueCollector) = body(c) }

class ThrowingCollector(@JvmField val error: Throwable) : ValueCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? = throw error
}

class ArrayFactory {
    fun invoke(size: Int): Array<Any?> = arrayOfNulls(size)
    companion object { @JvmField val INSTANCE = ArrayFactory() }
}

class CombineBlock(completion: Continuation<Any?>?, private val transform: FourArgSuspendAction, kind: Int) : ThreeArgSuspendAction {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val values = b as Array<*>
        @Suppress("UNCHECKED_CAST") return transform.invoke(a, values[0], values[1], c as Continuation<Any?>)
    }
}

private class Stop : RuntimeException()

/** Kind 0 runs a start action and then emits the flow; kind 2 emits while the predicate holds. */
class CombinedFlow(private val kind: Int, private val a: Any, private val b: Any) : ValueFlow() {
    override suspend fun drain(c: ValueCollector) {
        if (kind == 0) { (a as TwoArgSuspendAction).call(c); (b as ValueFlow).drain(c); return }
        try {
            (a as ValueFlow).drain { v, k -> k.runSuspend { if ((b as TwoArgSuspendAction).call(v) != true) throw Stop(); c.put(v) } }
        } catch (_: Stop) {}
    }
}

/** Drops values while the predicate holds, then passes on every value. */
class FilteredFlow(private val flow: ValueFlow, private val predicate: TwoArgSuspendAction, kind: Int) : ValueFlow() {
    override suspend fun drain(c: ValueCollector) {
        var dropping = true
        flow.drain { v, k -> k.runSuspend { if (dropping && predicate.call(v) == true) Unit else { dropping = false; c.put(v) } } }
    }
}

/** Runs the block with the failure (or null) once the flow ends. */
class CompletionFlow(private val flow: ValueFlow, private val block: TwoArgSuspendAction) : ValueFlow() {
    override suspend fun drain(c: ValueCollector) {
        try { flow.drain(c) } catch (t: Throwable) { block.call(t); throw t }
        block.call(null)
    }
}
