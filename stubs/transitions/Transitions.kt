// Stand-in for the animation runtime's seekable transition state, animation targets and transition holder.
package transitions

import animation.Seekable
import app.coroutines2.MutableState
import functions.OneArgFunction
import functions.ZeroArgFunction
import kotlin.coroutines.Continuation
import locks.Lock
import snapshots.SnapshotObserver
import tasks.CancellableResume
import tasks.runSuspend

fun interface AnimationTarget { fun animateTo(target: Any?, cont: Continuation<Any?>): Any? }

class TransitionHolder @JvmOverloads constructor(initial: Any? = null) : MutableState(initial)

class SeekState(@JvmField var currentState: Any?) : Seekable {
    @JvmField val mutex = Lock()
    @JvmField val targetState = MutableState(currentState)
    @JvmField var pendingContinuation: CancellableResume? = null
    @JvmField var fraction = 0f
    @JvmField val readBlock = ZeroArgFunction { fraction }

    /** Under the lock, records the fraction toward the target state. */
    fun seekTo(fraction: Float, target: Any?, cont: Continuation<Any?>): Any? = cont.runSuspend {
        // Accepts any fraction; Compose's SeekableTransitionState.seekTo rejects values outside 0
        // to 1.
        mutex.acquire()
        try { this.fraction = fraction; targetState.value = target } finally { mutex.unlock(null) }
        Unit
    }
}

object SeekStateObservers {
    @JvmField val observer: Lazy<SnapshotObserver> = lazy { SnapshotObserver() }
    @JvmField val onChanged = OneArgFunction { Unit }
}
