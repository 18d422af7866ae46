// Stand-in for the runtime's function types; a suspending one takes its continuation last; the language runtime's one-argument function type.
package functions

import kotlin.coroutines.Continuation

fun interface ZeroArgFunction { fun invoke(): Any? }
fun interface Callback : ZeroArgFunction
fun interface OneArgFunction { fun invoke(a: Any?): Any? }
fun interface TwoArgFunction { fun invoke(a: Any?, b: Any?): Any? }
fun interface ThreeArgFunction { fun invoke(a: Any?, b: Any?, c: Any?): Any? }
fun interface TwoArgSuspendAction : TwoArgFunction
fun interface ThreeArgSuspendAction : ThreeArgFunction
fun interface FourArgSuspendAction { fun invoke(a: Any?, b: Any?, c: Any?, d: Continuation<Any?>): Any? }

fun interface Callback1 { fun invoke(value: Any?) }
