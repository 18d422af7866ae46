// Stand-in for the UI runtime's effect scope and its state holder (the program's MutableState); the UI runtime's state objects, state producers and snapshotFlow.
package runtime

import app.coroutines2.MutableState
import channels.MessageChannel
import flows.ValueCollector
import flows.flowOf
import flows.put
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import kotlin.coroutines.Continuation
import snapshots.Snapshots
import storage.FinalState

class EffectScope

typealias StateHolder = app.coroutines2.MutableState

interface State { val value: Any? }

class FloatStateImpl(@JvmField var value: Float) { fun floatValue() = value; fun setFloatValue(v: Float) { value = v } }

open class LaunchedArgument

fun interface ScopeAction { fun invoke(scope: Any?, argument: Any?, cont: Continuation<Any?>): Any? }

open class ValueProducerScope @JvmOverloads constructor(initial: Any? = null) : MutableState(initial)

class StateCollector(private val producer: ValueProducerScope, kind: Int) : ValueCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? { producer.value = value; return Unit }
}

/** The store flow's takeWhile test: true until the final state. */
class TwoArgBlock(kind: Int, completion: Continuation<Any?>?, arity: Int) : TwoArgSuspendAction {
    override fun invoke(a: Any?, b: Any?): Any? = a !is FinalState
}

object StateFlows {
    /** Emits the read value, then again after each applied snapshot that changes it. */
    @JvmStatic fun snapshotFlow(read: ZeroArgFunction) = flowOf { c ->
        val applied = MessageChannel()
        val observer: (Set<Any>) -> Unit = { applied.trySend(Unit) }
        Snapshots.applyObservers.add(observer)
        try {
            var last = read.invoke()
            c.put(last)
            while (true) {
                applied.take()
                val now = read.invoke()
                if (now != last) { last = now; c.put(now) }
            }
        } finally { Snapshots.applyObservers.remove(observer) }
    }
}
