// Stand-in for a library lambda: a context-menu click that runs its action, then the follow-up if any, then closes the session.
package com.stripe.android.view

import functions.OneArgFunction
import functions.ZeroArgFunction
import menu.MenuSession

class o_2(kind: Int, private val action: ZeroArgFunction, private val followUp: ZeroArgFunction?) : OneArgFunction {
    override fun invoke(a: Any?): Any? {
        action.invoke()
        followUp?.invoke()
        (a as MenuSession).close()
        return Unit
    }
}
