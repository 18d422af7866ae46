// Stand-in for the core library's nested scroll view (a real frame layout with its own scroller).
package androidx.core.widget

import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.OverScroller

open class NestedScrollView(context: Context) : FrameLayout(context) {
    @JvmField val mScroller = OverScroller(context)

    fun fling(velocityY: Int) { mScroller.fling(scrollX, scrollY, 0, velocityY, 0, 0, 0, Int.MAX_VALUE); postInvalidateOnAnimation() }

    fun getVerticalScrollFactorCompat(): Float {
        val tv = TypedValue()
        // Returns 0 if unresolved; the library throws IllegalStateException.
        if (!context.theme.resolveAttribute(android.R.attr.listPreferredItemHeight, tv, true)) return 0f
        return tv.getDimension(context.resources.displayMetrics)
    }
}
