// Stand-in for the coroutine runtime's combine: collects every flow and hands each full set of latest values to the transform.
package combining

import channels.MessageChannel
import flows.ArrayFactory
import flows.ValueCollector
import flows.ValueFlow
import functions.ThreeArgSuspendAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tasks.runSuspend
import tasks.spawn

/**
 * Each flow feeds indexed values into one channel; once every flow has emitted, each update hands
 * a fresh copy of the latest values to the transform.
 */
object CombineHelpers {
    private val END = Any()

    @JvmStatic fun combine(factory: ArrayFactory, transform: ThreeArgSuspendAction, cont: Continuation<Any?>, collector: ValueCollector, flows: Array<ValueFlow>): Any? = cont.runSuspend {
        val latest = arrayOfNulls<Any?>(flows.size)
        val seen = BooleanArray(flows.size)
        val updates = MessageChannel()
        flows.forEachIndexed { i, f -> spawn { f.drain { v, _ -> updates.trySend(i to v) }; updates.trySend(i to END) } }
        var running = flows.size
        while (running > 0) {
            val (i, v) = updates.take() as Pair<*, *>
            if (v === END) { running--; continue }
            latest[i as Int] = v
            seen[i] = true
            if (seen.all { it }) {
                val values = factory.invoke(flows.size).also { latest.copyInto(it) }
                suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(collector, values, it) }
            }
        }
        Unit
    }
}
