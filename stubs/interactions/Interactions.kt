// Stand-in for the UI interaction source: emit hands an event to each collector in turn and suspends with them; the non-suspending emit hands it on without waiting.
package interactions

import flows.ValueCollector
import flows.put
import kotlin.coroutines.Continuation
import tasks.runSuspend
import tasks.spawn

interface EventSource
class PressEvent
class HoverEvent

open class MutableEventSource : EventSource {
    @JvmField val collectors = ArrayList<ValueCollector>()
    /**
     * Waits for every collector to take the event, unlike the interaction source, whose buffered
     * shared flow does not wait for collectors.
     */
    fun emit(event: Any?, cont: Continuation<Any?>): Any? = cont.runSuspend { collectors.toList().forEach { it.put(event) }; Unit }
}

/** The source as the code hands it around; this emit hands the event on without waiting for the collectors. */
class EventSourceImpl : MutableEventSource() {
    fun emit(event: Any?): Boolean {
        spawn { collectors.toList().forEach { it.put(event) } }
        return true
    }
}

class ExitEvent

class EndEvent
