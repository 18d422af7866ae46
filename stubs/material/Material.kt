// Stand-in for the material library: an anchored draggable node and its state, and the badge spacing (dp).
package material

import app.functions.Axis
import flow.MutableValue

class DraggableAnchors(private val positions: Map<Any?, Float>) { fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN }

class AnchorState(private val anchors: DraggableAnchors, @JvmField val target: MutableValue, @JvmField var offset: Float) {
    fun anchors() = anchors
    /**
     * Gives NaN back as is; the material state throws when the offset is NaN.
     */
    fun requireOffset() = offset
}

class DraggableNode(@JvmField val anchorState: AnchorState, @JvmField val orientation: Axis)

object Spacing {
    @JvmField val THRESHOLD = 4f
    @JvmField val WIDE_GAP = -4f
    @JvmField val NARROW_GAP = -6f
}
