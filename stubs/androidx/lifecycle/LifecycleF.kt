// Stand-in for the lifecycle library: a lifecycle that hands events to its observers, and the renamed values store (b entered, c ever entered).
package androidx.lifecycle

import java.util.WeakHashMap

fun interface LifecycleEventObserver { fun onStateChanged(event: Lifecycle.Event) }

class Lifecycle {
    enum class Event { ON_START, ON_STOP }

    @JvmField val observers = ArrayList<LifecycleEventObserver>()
    fun a(observer: LifecycleEventObserver) { observers.add(observer) }
    fun removeObserver(observer: LifecycleEventObserver) { observers.remove(observer) }
    fun handle(event: Event) { observers.toList().forEach { it.onStateChanged(event) } }

    companion object {
        private val owned = WeakHashMap<Any, Lifecycle>()
        @JvmStatic fun of(owner: Any): Lifecycle = synchronized(owned) { owned.getOrPut(owner) { Lifecycle() } }
    }
}

class j_2 {
    @JvmField var b = false
    @JvmField var c = false
    fun b() { b = true }
}
