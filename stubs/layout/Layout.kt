// Stand-in for the UI layout runtime: a measured layout's result; the UI layout runtime: arrangements and padding values; the UI layout runtime: layout nodes with their coordinator's pending flags, and the owner refresh; the UI layout runtime: a node's coordinates and the layout scopes content runs in; the UI layout runtime: layout content; composing records it on the composer.
package layout

import androidx.compose.runtime.Composer
import app.dispatch.Owner

interface LayoutMeasureResult {
    val alignmentLines: Map<*, *>
    val width: Int
    val height: Int
    fun placeChildren()
}

interface HorizontalArrangement
interface VerticalArrangement
interface PaddingValues

class PaddingValuesImpl(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : PaddingValues

object Arrangements {
    @JvmField val start = object : HorizontalArrangement {}
    @JvmField val top = object : VerticalArrangement {}
}

/** A one-argument lambda picked by kind: the program's MultiLambda. */
typealias IndexedAction = app.scroll.MultiLambda

class MeasureState { @JvmField var invalidated = false }
class PlaceState { @JvmField var dirty = false }

class NodeCoordinator {
    @JvmField var remeasurePending = false
    @JvmField val measurement = MeasureState()
    @JvmField var placement: PlaceState? = null
}

class LayoutNode {
    @JvmField var placeholder: Any? = null
    @JvmField var data: Any? = null
    @JvmField var layoutPending = false
    @JvmField val coordinator = NodeCoordinator()
    fun nodeData() = data
    fun needsRelayout() = layoutPending

    companion object {
        /**
         * Only sets the flag and ignores force and mask, unlike the layout runtime, which also
         * asks the owner to measure again.
         */
        @JvmStatic fun requestRemeasure(node: LayoutNode, force: Boolean, mask: Int) { node.coordinator.remeasurePending = true }
        @JvmStatic fun requestRelayout(node: LayoutNode, force: Boolean, mask: Int) { node.layoutPending = true }
    }
}

/** Sends the pending snapshot changes, then has the owner measure and place what they invalidated. */
object Snapshots {
    @JvmStatic fun refresh(owner: Owner) {
        snapshots.Snapshots.advanceGlobalSnapshot()
        owner.measureAndLayout()
    }
}

class CoordinatesNode(@JvmField var attached: Boolean) { fun isAttached() = attached }
interface BoxLayoutScope
interface ColumnLayoutScope
interface ContentScope
interface RowLayoutScope

open class LayoutContent {
    fun Content(composer: Composer, flags: Int) { composer.composed += this to flags }
}
