// Stand-in for the UI gestures runtime: fling behaviour, the scroll blocks (the animated one scrolls in one step) and autofill ids; the UI gesture runtime: drag and scroll state, drag nodes and the bring-into-view scroller's request queue; the UI gestures lambda that builds the selection magnifier from its position and size-change callbacks.
package gestures

import android.view.View
import animation.AnimationSpec
import app.coroutines2.MutableState
import functions.ThreeArgSuspendAction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import geometry.Bounds
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import locks.Lock
import tasks.CancellableResume

interface FlingBehavior

class ScrollByBlock(@JvmField val consumed: Ref.FloatRef, @JvmField val value: Float, continuation: Continuation<*>?) : suspend (foundation.ScrollScope) -> Unit {
    override suspend fun invoke(scope: foundation.ScrollScope) { consumed.element = scope.scrollBy(value) }
}

class AnimateScrollByBlock(@JvmField val value: Float, @JvmField val spec: AnimationSpec, @JvmField val consumed: Ref.FloatRef, continuation: Continuation<*>?) :
    suspend (foundation.ScrollScope) -> Unit {
    /**
     * Scrolls the whole value in one scrollBy call and never reads the spec, unlike the
     * foundation's animateScrollBy, which animates over frames.
     */
    override suspend fun invoke(scope: foundation.ScrollScope) { consumed.element += scope.scrollBy(value) }
}

object AutofillApi26 { @JvmStatic fun getAutofillId(view: View) = view.autofillId }

fun interface DragScope { fun dragBy(pixels: Float) }
fun interface ScrollScope { fun scrollBy(pixels: Float): Float }
fun interface DragAction : TwoArgSuspendAction
interface PressScope
enum class DragAxis { Vertical, Horizontal }

class NoOpDragScope : DragScope { override fun dragBy(pixels: Float) {} }
object DragDefaults { @JvmField val noOpScope = NoOpDragScope() }

class DragState(@JvmField val dragScope: DragScope) {
    @JvmField val dragInProgress = MutableState(false)
    @JvmField val mutex = Lock()
}

class DragNode(@JvmField val onDragStopped: ThreeArgSuspendAction, @JvmField val reverseDirection: Boolean, @JvmField val orientation: DragAxis)
class DragStoppedEvent(@JvmField val velocity: Long)

class ScrollLogic(@JvmField val scrollScope: ScrollScope) {
    @JvmField var latestScope: DragScope? = null
    fun scrollBy(scope: ScrollScope, pixels: Float) = scope.scrollBy(pixels)
}

class ViewRequest(@JvmField val currentBounds: ZeroArgFunction, @JvmField val continuation: CancellableResume)

class RequestList {
    @JvmField val items = ArrayList<ViewRequest>()
    val size get() = items.size
    fun add(index: Int, request: ViewRequest) = items.add(index, request)
    fun remove(request: ViewRequest) = items.remove(request)
}

class RequestHolder { @JvmField val requests = RequestList() }

class BringIntoViewScroller(@JvmField val width: Float, @JvmField val height: Float) {
    @JvmField val requestHolder = RequestHolder()
    @JvmField var isAnimationRunning = false
    /**
     * Only sets the flag and ignores the delay, unlike the foundation's scroller, which launches a
     * coroutine to animate.
     */
    fun launchAnimation(delay: Long) { isAnimationRunning = true }

    companion object {
        @JvmStatic fun isFullyVisible(s: BringIntoViewScroller, b: Bounds, size: Long, offset: Long, mask: Int) =
            b.left >= 0 && b.top >= 0 && b.right <= s.width && b.bottom <= s.height
    }
}

class GestureLambda(@JvmField val position: () -> Any?, @JvmField val onSizeChanged: (Any?) -> Any?, @JvmField val kind: Int)
