// Stand-in for a UI lambda reading an animation's current value; the runtime's function types; the UI runtime's thunk type.
package lambdas

import animation.ScrollInfo
import functions.Callback

class ValueGetter(private val info: ScrollInfo, kind: Int) : Callback {
    override fun invoke(): Any? = info.value
}

fun interface OneArgFunction {
    fun invoke(argument: Any?): Any?
}

class TwoArgSuspendAction

interface Thunk
