// Stand-in for the UI interaction sources: emitted events are kept in order.
package interactions

class EventSourceImpl : EventSource {
    @JvmField val events = ArrayList<Any?>()
    fun emit(event: Any?): Boolean = events.add(event)
}

class ExitEvent

class EndEvent
