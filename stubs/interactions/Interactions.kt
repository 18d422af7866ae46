// Stand-in for the UI interaction source: emit hands an event to each collector in turn and suspends with them; the UI interaction sources: emitted events are kept in order.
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

class EventSourceImpl : EventSource {
    @JvmField val events = ArrayList<Any?>()
    fun emit(event: Any?): Boolean = events.add(event)
}

class ExitEvent

class EndEvent
