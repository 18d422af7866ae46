// Stand-in for the UI toolkit's material bottom sheet: its values, state and draggable anchors.
package androidx.compose.material

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

class DraggableAnchorsConfig<T> {
    @JvmField val anchors = LinkedHashMap<T, Float>()
}

class MapDraggableAnchors<T>(@JvmField val anchors: Map<T, Float>) {
    val size: Int get() = anchors.size
}

class AnchoredDraggableState<T>(initialValue: T) {
    @JvmField var anchors = MapDraggableAnchors(emptyMap<T, Float>())
    @JvmField var currentValue: T = initialValue
    @JvmField var targetValue: T = initialValue
}

/**
 * Accepts HalfExpanded with isSkipHalfExpanded true; the library rejects that pair.
 */
class ModalBottomSheetState @JvmOverloads constructor(initialValue: ModalBottomSheetValue, @JvmField val isSkipHalfExpanded: Boolean = false) {
    @JvmField val anchoredDraggableState = AnchoredDraggableState(initialValue)
}
