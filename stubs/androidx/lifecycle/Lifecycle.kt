// Stand-in for the lifecycle library: view models, their factory, saved-state handle and owner; the lifecycle library: a lifecycle that hands events to its observers, and the managed values store; a library lambda: the store flow's dropWhile test against the state already emitted; the lifecycle library's renamed owner type.
package androidx.lifecycle

import functions.TwoArgSuspendAction
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import storage.DataState

/**
 * Defaults to a shared per-owner lifecycle; in the library this property is abstract.
 */
interface LifecycleOwner { val lifecycle: Lifecycle get() = Lifecycle.of(this) }

open class ViewModel {
    protected open fun onCleared() {}
}

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")

        fun <T : ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T = create(modelClass)

        fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T = create(modelClass.java, extras)
    }

    companion object {
        @JvmField val APPLICATION_KEY = Any()
    }
}

class SavedStateHandle(@JvmField val values: MutableMap<String, Any?>)

object SavedStateHandleSupport {
    @JvmField val SAVED_STATE_REGISTRY_OWNER_KEY = Any()
    @JvmField val VIEW_MODEL_STORE_OWNER_KEY = Any()
    @JvmField val DEFAULT_ARGS_KEY = Any()

    /**
     * Builds the handle from default args only; the library also restores values saved in the
     * registry.
     */
    @JvmStatic fun createSavedStateHandle(extras: androidx.lifecycle.viewmodel.CreationExtras): SavedStateHandle {
        requireNotNull(extras[SAVED_STATE_REGISTRY_OWNER_KEY]) { "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`" }
        requireNotNull(extras[VIEW_MODEL_STORE_OWNER_KEY]) { "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`" }
        val args = extras[DEFAULT_ARGS_KEY] as android.os.Bundle?
        return SavedStateHandle(args?.keySet()?.associateWithTo(HashMap()) { @Suppress("DEPRECATION") args.get(it) } ?: HashMap())
    }
}

fun interface LifecycleEventObserver { fun onStateChanged(event: Lifecycle.Event) }

class Lifecycle {
    enum class Event { ON_START, ON_STOP }

    @JvmField val observers = ArrayList<LifecycleEventObserver>()
    /**
     * Adds without replaying earlier events; the library brings a new observer up to the current
     * state.
     */
    fun addObserver(observer: LifecycleEventObserver) { observers.add(observer) }
    fun removeObserver(observer: LifecycleEventObserver) { observers.remove(observer) }
    fun handle(event: Event) { observers.toList().forEach { it.onStateChanged(event) } }

    companion object {
        private val owned = WeakHashMap<Any, Lifecycle>()
        @JvmStatic fun of(owner: Any): Lifecycle = synchronized(owned) { owned.getOrPut(owner) { Lifecycle() } }
    }
}

class ManagedValuesStore {
    @JvmField var entered = false
    @JvmField var everEntered = false
    fun enter() { entered = true }
}

class StaleStateFilter(private val current: Any?, completion: Continuation<Any?>?, kind: Int) : TwoArgSuspendAction {
    override fun invoke(a: Any?, b: Any?): Any? = a is DataState && a.version <= (current as DataState).version
}

class d0_2
