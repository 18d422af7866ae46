// Stand-in for the coroutine runtime's mutex (the lock stand-in, with its owner updater) and semaphore.
package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import locks.Lock

class MutexLock : Lock() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val ownerUpdater = AtomicReferenceFieldUpdater.newUpdater(Lock::class.java, Any::class.java, "holder") as AtomicReferenceFieldUpdater<Lock, Any?>
    }
}

/**
 * Offers no acquire; kotlinx's Semaphore suspends callers in acquire until a permit frees.
 */
class SemaphoreLock(private val permits: Int) {
    @JvmField var available = permits
    fun release() { check(available < permits) { "The number of released permits cannot be greater than $permits" }; available++ }
}
