// Stand-in for the UI runtime: recomposer runner, its state flow, mutable state and read observers.
package composition

interface ObservedState

interface ValueHolder

open class MutableStateHolder(var value: Any?) : ObservedState, ValueHolder

fun interface ReadObserver {
    fun onRead(value: Any?)
}

enum class RunState { ShutDown, ShuttingDown, Idle }

/** A null expected value sets the state outright; otherwise only when the state still equals it. */
class RunStateFlow(@JvmField var value: Any?) {
    fun updateState(expected: Any?, update: Any?): Boolean {
        if (expected != null && value != expected) return false
        value = update
        return true
    }
}

open class CompositionRunner(state: RunState) {
    @JvmField val lock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val stateFlow = RunStateFlow(state)
}
