// Stand-in for the UI runtime's composable lambda: holds its key and body; the UI runtime's composer API and effects, over the slot-list composer; the UI runtime: recomposer runner, its state flow, mutable state and read observers.
package composition

import app.coroutines2.ComposeScope
import app.coroutines2.ComposeScopeImpl
import app.coroutines2.ComposeSlots
import app.coroutines2.MutableState
import functions.Callback
import functions.OneArgFunction
import functions.TwoArgFunction
import functions.TwoArgSuspendAction
import runtime.State
import tasks.CoroutineHelpers
import tasks.Disposable
import tasks.Job
import tasks.Scope

class ComposableBlock(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)

interface ReadableValue : State
interface WritableValue : ReadableValue { override var value: Any? }
interface ComposeContext : ComposeScope

object SlotDefaults { @JvmField val EMPTY = ComposeSlots.EMPTY }

open class ComposeContextImpl @JvmOverloads constructor(slots: MutableList<Any?> = ArrayList()) : ComposeScopeImpl(slots), ComposeContext {
    @JvmField var skipping = false
    @JvmField val openGroups = ArrayList<Int>()
    fun shouldExecute(flag: Int, parametersChanged: Boolean) = parametersChanged || !skipping
    /**
     * Empty here, whereas the Compose composer skips the rest of the current group.
     */
    fun skipToGroupEnd() {}
    fun startReplaceGroup(key: Int) { openGroups.add(key) }
    fun endGroup(b: Boolean) { openGroups.removeAt(openGroups.size - 1) }
    fun changedInstance(v: Any?) = changed(v)
}

object Effects {
    private fun ComposeContextImpl.remember(key: Any?, make: (Any?) -> Any?): Any? {
        val changed = changed(key)
        val old = rememberedValue()
        return if (changed || old === ComposeSlots.EMPTY) make(old).also { updateRememberedValue(it) } else old
    }

    @JvmStatic fun rememberScope(c: ComposeContextImpl): ui.DragState = ui.DragState()
    @JvmStatic fun mutableValueOf(v: Any?): WritableValue = MutableState(v)
    /**
     * Reruns the callback on every read, whereas derivedStateOf caches its value until a state it
     * read changes.
     */
    @JvmStatic fun derivedValueOf(read: Callback): ReadableValue = object : ReadableValue { override val value get() = read.invoke() }

    @JvmStatic fun rememberUpdatedValue(v: Any?, c: ComposeContextImpl): WritableValue {
        val s = c.rememberedValue().let { if (it === ComposeSlots.EMPTY) MutableState(v).also(c::updateRememberedValue) else it as WritableValue }
        s.value = v
        return s
    }

    /**
     * Disposes the old effect only when the key changes, whereas Compose also disposes it when the
     * effect leaves composition.
     */
    @JvmStatic fun disposableEffect(key: Any?, effect: OneArgFunction, c: ComposeContextImpl) {
        c.remember(key) { old -> (old as? Disposable)?.dispose(); effect.invoke(c) }
    }

    /**
     * Launches in a fresh scope, not in the composition's coroutine context as Compose does.
     */
    @JvmStatic fun launchedEffect(c: ComposeContextImpl, block: TwoArgFunction, key: Any?) {
        c.remember(key) { old -> (old as? Job)?.cancel(null); CoroutineHelpers.launch(Scope(), null, block as TwoArgSuspendAction, 0) }
    }
}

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
