// Stand-in for the UI runtime's composer: a slot list read in order, one slot a call; the UI runtime's mutable state: a write is recorded in the global snapshot; the UI runtime's grouped composer, locals, state holders, composition reads and recomposer; the UI runtime's disposable-effect scope.
package app.coroutines2

import collection.ObjectIntMap
import compose.ProvidedLocal
import composition.ComposeContextImpl
import composition.CompositionRunner
import composition.RunState
import composition.WritableValue
import scopes.ScopeMap
import scopes.ScopeMaps
import snapshots.Snapshots
import tasks.Job

interface ComposeScope

object ComposeSlots {
    @JvmField val EMPTY = Any()
}

/** Passing the slots of an earlier composer to a new one recomposes over what it remembered. */
open class ComposeScopeImpl @JvmOverloads constructor(
    @JvmField val slots: MutableList<Any?> = ArrayList(),
) : ComposeScope {
    private var cursor = 0

    private fun next(): Any? = (if (cursor < slots.size) slots[cursor] else ComposeSlots.EMPTY).also { cursor++ }

    private fun set(value: Any?) {
        while (slots.size < cursor) slots.add(ComposeSlots.EMPTY)
        slots[cursor - 1] = value
    }

    fun rememberedValue(): Any? = next()

    fun updateRememberedValue(value: Any?) = set(value)

    fun changed(value: Any?): Boolean {
        if (next() == value) return false
        set(value)
        return true
    }

    fun changed(value: Int): Boolean = changed(value as Any?)
}

open class MutableState @JvmOverloads constructor(initial: Any? = null) : WritableValue {
    override var value: Any? = initial
        set(v) { field = v; Snapshots.written(this) }
}

typealias Composers = ComposeSlots
typealias GroupComposer = composition.ComposeContext
typealias MutableValue = composition.WritableValue
typealias RecomposerState = RunState
typealias CompositionHostImpl = CompositionImpl
typealias FloatState = runtime.FloatStateImpl

/** A local nobody provided in [locals] reads as its current value. */
open class GroupComposerImpl @JvmOverloads constructor(slots: MutableList<Any?> = ArrayList(), @JvmField val locals: MutableMap<Any?, Any?> = HashMap()) :
    ComposeContextImpl(slots) {
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun changedInt(v: Int) = changed(v)
    fun consume(local: ProvidedLocal): Any? = if (locals.containsKey(local)) locals[local] else local.current
}

object States { @JvmStatic fun mutableValueOf(v: Any?): MutableValue = MutableState(v) }

open class StateReader(@JvmField val value: Any?)
class StateHandle

class IntState(@JvmField var value: Int) {
    fun intValue() = value
    fun readInt() = value
    /**
     * Records the write even when the value is unchanged, unlike the runtime's int state.
     */
    fun setIntValue(x: Int) { value = x; Snapshots.written(this) }
}

class LongState(@JvmField var value: Long) { fun setLongValue(x: Long) { value = x; Snapshots.written(this) } }

class ValueState(@JvmField var value: Any?) { fun setValue(x: Any?) { value = x; Snapshots.written(this) } }

/** A derived value and the states it reads. */
class DerivedValue(vararg deps: Any?) { @JvmField val dependencies = deps.toList() }

/** A recompose scope: reads are tracked with the token of the pass that made them. */
class ScopeRecord(@JvmField var currentToken: Int) {
    @JvmField var trackedInstances: ObjectIntMap? = null
    @JvmField var trackedDependencies: MutableSet<Any?>? = null
}

interface CompositionHost

/** Reads made while a scope is current are observed by it; a derived value is also kept with its dependencies. */
open class CompositionImpl : CompositionHost {
    @JvmField val observations = ScopeMap()
    @JvmField val derivedStates = ScopeMap()
    @JvmField var currentScope: ScopeRecord? = null

    fun recordReadOf(value: Any?) {
        val scope = currentScope ?: return
        (scope.trackedInstances ?: ObjectIntMap().also { scope.trackedInstances = it }).put(value, scope.currentToken)
        ScopeMaps.add(observations, value, scope)
        if (value is DerivedValue) {
            value.dependencies.forEach { ScopeMaps.add(derivedStates, value, it) }
            (scope.trackedDependencies ?: HashSet<Any?>().also { scope.trackedDependencies = it }).add(value)
        }
    }
}

class Recomposer : CompositionRunner(RunState.Idle) {
    val stateLock: Any get() = lock
    @JvmField var runnerJob: Job? = null
    @JvmField var pendingContinuation: Any? = null
}

class DisposableScope
