// Stand-in for the material bottom sheet's anchor builder: Hidden at the full height, HalfExpanded at half, Expanded above the sheet.
package anchors

import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.IntSize

class AnchorsLambdaDispatcher(
    @JvmField val fullHeight: Float, @JvmField val sheetState: ModalBottomSheetState,
    @JvmField val sheetSize: IntSize, @JvmField val kind: Int,
) : (DraggableAnchorsConfig<ModalBottomSheetValue>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<ModalBottomSheetValue>) {
        config.anchors[ModalBottomSheetValue.Hidden] = fullHeight
        val halfHeight = fullHeight / 2f
        if (!sheetState.isSkipHalfExpanded && sheetSize.height > halfHeight) config.anchors[ModalBottomSheetValue.HalfExpanded] = halfHeight
        if (sheetSize.height != 0) config.anchors[ModalBottomSheetValue.Expanded] = maxOf(0f, fullHeight - sheetSize.height)
    }
}
