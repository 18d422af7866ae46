// Stand-in for the coroutine runtime's mutex: lock suspends while another holder has it, unlock hands it to the next waiter.
package locks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tasks.runSuspend

open class Lock {
    @JvmField var locked = false
    @Volatile @JvmField var holder: Any? = null
    private val waiters = ArrayDeque<Continuation<Unit>>()

    suspend fun acquire() { if (locked) suspendCoroutine<Unit> { waiters.addLast(it) } else locked = true }
    fun lock(cont: Continuation<Any?>): Any? = cont.runSuspend { acquire() }
    /**
     * Checks neither the owner nor whether the lock is held, unlike the coroutine Mutex, which
     * throws IllegalStateException then.
     */
    fun unlock(owner: Any?) { waiters.removeFirstOrNull()?.resume(Unit) ?: run { locked = false } }
}
