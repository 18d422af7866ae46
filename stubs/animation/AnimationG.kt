// Stand-in for the animation runtime: a value animated toward targets, its converter and its state.
package animation

import kotlin.coroutines.Continuation
import transitions.AnimationTarget

interface Seekable
interface ValueConverter

class ScrollInfo(@JvmField var value: Any?)

class ScrollState(initial: Any?, @JvmField val converter: ValueConverter, @JvmField val threshold: Any?, mask: Int) : AnimationTarget {
    @JvmField val info = ScrollInfo(initial)
    override fun animateTo(target: Any?, cont: Continuation<Any?>): Any? { info.value = target; return Unit }
}
