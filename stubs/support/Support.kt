// Stand-in for the compat support library: tint-aware typed array and the API client's settings; the selection adjustment mode and the runtime's exhaustive-when failure; support helpers: value listeners and the canvas restore after a clipped draw.
package support

import android.content.res.TypedArray
import canvas.CanvasContext

class TintTypedArray(@JvmField val typedArray: TypedArray) {
    /**
     * Reads the array directly; AppCompat's TintTypedArray loads resource-backed values through
     * AppCompatResources.
     */
    fun getColorStateList(index: Int) = typedArray.getColorStateList(index)
}

class ClientSettings

open class Support {
    companion object { @JvmStatic fun unreachable() { throw NoWhenBranchMatchedException() } }
}

fun interface ValueListener {
    fun onValue(value: Any?)
}

object CanvasRestorer {
    @JvmStatic fun restore(context: CanvasContext, size: Long) {
        context.canvas().restore()
        context.size = size
    }
}
