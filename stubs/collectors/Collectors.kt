// Stand-in for UI runtime and store lambdas: flow collectors, a state reader and the preference edit block.
package collectors

import app.coroutines2.MutableState
import flows.ValueCollector
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import keys.PreferenceKey
import kotlin.coroutines.Continuation
import runtime.State
import runtime.ValueProducerScope
import tasks.CoroutineHelpers
import tasks.Job
import tasks.Scope

/** Kind 0 hands each value to the producer and the state; kind 4 cancels the job started for the previous value and starts the block for this one. */
class EmitCollector private constructor(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : ValueCollector {
    constructor(producer: ValueProducerScope, holder: Any?, state: MutableState) : this(0, producer, holder, state)
    constructor(latest: kotlin.jvm.internal.Ref.ObjectRef<Any?>, scope: Scope, block: TwoArgSuspendAction, kind: Int) : this(kind, latest, scope, block)

    override fun emit(value: Any?, cont: Continuation<Any?>): Any? {
        if (kind == 0) {
            (c as MutableState).value = value
            (a as ValueProducerScope).value = value
        } else {
            val latest = a as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            (latest.element as Job?)?.cancel(null)
            latest.element = CoroutineHelpers.launch(b as Scope, null, { _, k -> (c as TwoArgSuspendAction).invoke(value, k) }, 4)
        }
        return Unit
    }
}

class ValueReader(private val source: State, kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? = source.value
}

/** Sets the key to the value, or removes it when the value is null. */
class StoreBlock(private val key: PreferenceKey, private val value: Any?, completion: Continuation<Any?>?, kind: Int) : TwoArgSuspendAction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? {
        val prefs = a as MutableMap<Any?, Any?>
        if (value == null) prefs.remove(key) else prefs[key] = value
        return Unit
    }
}
