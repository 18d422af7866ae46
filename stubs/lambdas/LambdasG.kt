// Stand-in for a UI lambda reading an animation's current value.
package lambdas

import animation.ScrollInfo
import functions.Callback

class ValueGetter(private val info: ScrollInfo, kind: Int) : Callback {
    override fun invoke(): Any? = info.value
}
