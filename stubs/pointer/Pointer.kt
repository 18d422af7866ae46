// Stand-in for the UI pointer-input runtime: scopes, the node's last event and the detach exception; the UI pointer change: position and consumed flag.
package pointer

import gestures.DragScope
import java.util.concurrent.CancellationException

class DetachedException : CancellationException("The pointer input node was detached")
interface PointerInputScope
interface PointerScope : DragScope
class PointerNode(@JvmField var lastEvent: Any?)

class PointerChange(@JvmField val position: Long) {
    @JvmField var consumed = false
    fun consume() { consumed = true }
}
