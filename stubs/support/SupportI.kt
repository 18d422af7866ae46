// Stand-in for support helpers: value listeners and the canvas restore after a clipped draw.
package support

import canvas.CanvasContext

fun interface ValueListener {
    fun onValue(value: Any?)
}

object CanvasRestorer {
    @JvmStatic fun restore(context: CanvasContext, size: Long) {
        context.canvas().restore()
        context.size = size
    }
}
