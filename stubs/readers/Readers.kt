// Stand-in for a UI runtime lambda reading a transition holder's value.
package readers

import functions.ZeroArgFunction
import transitions.TransitionHolder

class StateReader(private val holder: TransitionHolder, kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? = holder.value
}
