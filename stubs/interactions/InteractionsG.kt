// Stand-in for the UI interaction source: emit hands an event to each collector in turn and suspends with them.
package interactions

import flows.ValueCollector
import flows.put
import kotlin.coroutines.Continuation
import tasks.runSuspend

interface EventSource
class PressEvent
class HoverEvent

class MutableEventSource : EventSource {
    @JvmField val collectors = ArrayList<ValueCollector>()
    fun emit(event: Any?, cont: Continuation<Any?>): Any? = cont.runSuspend { collectors.toList().forEach { it.put(event) }; Unit }
}
