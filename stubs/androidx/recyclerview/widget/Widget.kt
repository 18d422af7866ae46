// Stand-in for the recycler view's saved layout state and full-span item.
package androidx.recyclerview.widget

class LinearLayoutManager {
    class SavedState {
        @JvmField var mAnchorPosition = 0
        @JvmField var mAnchorOffset = 0
        @JvmField var mAnchorLayoutFromEnd = false
    }
}

class StaggeredGridLayoutManager {
    class LazySpanLookup {
        class FullSpanItem {
            @JvmField var mPosition = 0
            @JvmField var mGapDir = 0
            @JvmField var mGapPerSpan: IntArray? = null
            @JvmField var mHasUnwantedGapAfter = false
        }
    }
}
