// Stand-in for the UI runtime's snapshots: a snapshot and the observer that collects applied changes.
package androidx.compose.runtime.snapshots

import java.util.concurrent.atomic.AtomicReference

open class Snapshot

class SnapshotStateObserver(@JvmField val onChangedExecutor: (() -> Unit) -> Unit) {
    @JvmField val pendingChanges = AtomicReference<Any?>()
    @JvmField val observed = HashSet<Any?>()
    @JvmField val invalidated = ArrayList<Any?>()
    @JvmField val notified = ArrayList<Any?>()

    fun drainChanges(): Boolean {
        var hasValues = false
        while (true) {
            val pending = pendingChanges.getAndSet(null) ?: return hasValues
            for (set in if (pending is Set<*>) listOf(pending) else pending as List<*>)
                for (value in set as Set<*>) if (value in observed) { invalidated += value; hasValues = true }
        }
    }

    /**
     * Never calls onChangedExecutor; the library runs change callbacks through it.
     */
    fun sendNotifications() { notified.addAll(invalidated); invalidated.clear() }
}
