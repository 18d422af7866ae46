// Stand-in for the UI layout runtime: layout nodes with their coordinator's pending flags, and the owner refresh.
package layout

import app.dispatch.Owner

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
