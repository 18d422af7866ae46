// Stand-in for the runtime's function types under their callback names (the same types as functions.*); runtime lambdas: an awaitClose callback and the collector that animates toward each value.
package callbacks

import flows.ValueCollector
import functions.ZeroArgFunction
import kotlin.coroutines.Continuation
import tasks.CoroutineHelpers
import tasks.Scope
import transitions.AnimationTarget

typealias Callback0 = functions.ZeroArgFunction
typealias Callback1 = functions.OneArgFunction
typealias Callback2 = functions.TwoArgFunction

class CloseCallback(private val target: ZeroArgFunction, kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? = target.invoke()
}

class TargetCollector(kind: Int, private val target: AnimationTarget, private val scope: Scope) : ValueCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? {
        CoroutineHelpers.launch(scope, null, { _, k -> target.animateTo(value, k as Continuation<Any?>) }, 0)
        return Unit
    }
}
