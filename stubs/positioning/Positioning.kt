// Stand-in for the layout's on-positioned dispatch: runs its callbacks in order.
package positioning

import functions.ZeroArgFunction

class PositionTask {
    @JvmField var pending: Any? = null
    @JvmField val callbacks = ArrayList<ZeroArgFunction>()
    fun dispatch() { callbacks.forEach { it.invoke() } }
}
