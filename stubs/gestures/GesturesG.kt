// Stand-in for the UI gesture runtime: drag and scroll state, drag nodes and the bring-into-view scroller's request queue.
package gestures

import app.coroutines2.MutableState
import functions.ThreeArgSuspendAction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import geometry.Bounds
import locks.Lock
import tasks.CancellableResume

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
    fun launchAnimation(delay: Long) { isAnimationRunning = true }

    companion object {
        @JvmStatic fun isFullyVisible(s: BringIntoViewScroller, b: Bounds, size: Long, offset: Long, mask: Int) =
            b.left >= 0 && b.top >= 0 && b.right <= s.width && b.bottom <= s.height
    }
}
