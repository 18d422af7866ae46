// Stand-in for the UI text field: legacy field state, handle mode, default-size cache, cursor rectangles and the vertical scroller.
package textfield

import font.FamilyResolver
import geometry.Bounds
import runtime.FloatStateImpl
import scroll.Axis
import text.TextStyleSpec
import unit.DensityInfo
import unit.Direction
import kotlin.math.ceil

class LayoutTracker {
    @JvmField var size = 0L
    @JvmField var mode: Any? = null
    fun update(size: Long, mode: Any?) { this.size = size; this.mode = mode }
}

class LegacyFieldState(@JvmField val onValueChange: (Any?) -> Any?) { @JvmField val layoutTracker = LayoutTracker() }

enum class HandleMode { None, Selection, Cursor }

class DefaultSizeCache {
    @JvmField var layoutDirection: Direction? = null
    @JvmField var density: DensityInfo? = null
    @JvmField var fontResolver: FamilyResolver? = null
    @JvmField var style: TextStyleSpec? = null
    @JvmField var typeface: Any? = null
    @JvmField var minSize = 0L
}

/** The default text is measured as one 14 sp em square; width in the upper 32 bits. */
object DefaultSize {
    @JvmStatic fun compute(style: TextStyleSpec, density: DensityInfo, resolver: FamilyResolver): Long =
        ceil(14f * density.density()).toLong().let { (it shl 32) or it }
}

class LayoutResultHolder(@JvmField val value: Any?)

fun interface CursorLayout { fun cursorRect(offset: Int): Bounds }

object CursorRects {
    /** The laid-out text's cursor rectangle, or an empty one before layout. */
    @JvmStatic fun cursorRect(scope: Any?, offset: Int, text: Any?, layout: Any?, rtl: Boolean, width: Int): Bounds =
        (layout as CursorLayout?)?.cursorRect(offset) ?: Bounds(0f, 0f, 0f, 0f)
}

/** The offset moves just enough to show a cursor that moved, and stays within 0..content - visible. */
class ScrollerPosition {
    @JvmField val offsetState = FloatStateImpl(0f)
    @JvmField var maximum = 0f
    private var previous: Bounds? = null

    fun update(axis: Axis, cursor: Bounds, visible: Int, content: Int) {
        maximum = (content - visible).toFloat()
        var offset = offsetState.floatValue()
        if (cursor.top != previous?.top || cursor.bottom != previous?.bottom) {
            if (cursor.bottom > offset + visible) offset = cursor.bottom - visible else if (cursor.top < offset) offset = cursor.top
            previous = cursor
        }
        offsetState.setFloatValue(offset.coerceIn(0f, maxOf(0f, maximum)))
    }
}

class ScrollerLayout(
    @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: Any?,
    @JvmField val textLayoutResultProvider: () -> Any?,
)
