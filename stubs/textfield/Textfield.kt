// Stand-in for the UI text field: its state (layout, highlights, paint, keyboard actions), menu items, key commands, key input and undo history; the UI text field: legacy field state, handle mode, default-size cache, cursor rectangles and the vertical scroller; the UI text field: layout state, scroll position and handle kinds.
package textfield

import editing.EditProcessor
import font.FamilyResolver
import functions.OneArgFunction
import geometry.Bounds
import graphics.HighlightPaint
import input.TextFieldValue
import kotlin.math.ceil
import menu.MenuKeys
import runtime.FloatStateImpl
import scroll.Axis
import selection.SelectionManager
import stack.StackNode
import text.Range
import text.TextLayout
import text.TextStyleSpec
import unit.DensityInfo
import unit.Direction

enum class FieldMenuItem(@JvmField val key: Any, @JvmField val labelRes: Int, @JvmField val iconAttr: Int) {
    Autofill(MenuKeys.AUTOFILL, android.R.string.autofill, 0)
}

class LayoutSnapshot(@JvmField val result: TextLayout)

fun interface ImeActions { fun perform(imeAction: Int): Boolean }
class ActionRunner(@JvmField var actions: ImeActions)
class KeyboardActionHolder(@JvmField val runner: ActionRunner)

class FieldState {
    @JvmField var layout: LayoutSnapshot? = null
    @JvmField val previewHighlight = app.coroutines2.MutableState(Range(0L))
    @JvmField val deletionHighlight = app.coroutines2.MutableState(Range(0L))
    @JvmField val highlightPaint = HighlightPaint()
    @JvmField var selectionColor = 0L
    @JvmField val keyboardActions = KeyboardActionHolder(ActionRunner { false })
    fun layoutResult() = layout
}

/** In the order the key branch reads their ordinals; IGNORED and CHARACTER_PALETTE change nothing. */
enum class KeyCommand {
    LEFT_CHAR, RIGHT_CHAR, LEFT_WORD, RIGHT_WORD, PREV_PARAGRAPH, NEXT_PARAGRAPH,
    LINE_START, LINE_END, LINE_LEFT, LINE_RIGHT, UP, DOWN, IGNORED, PAGE_UP, PAGE_DOWN, HOME, END,
    COPY, PASTE, CUT, DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_PREV_WORD, DELETE_NEXT_WORD,
    DELETE_FROM_LINE_START, DELETE_TO_LINE_END, SELECT_ALL,
    SELECT_LEFT_CHAR, SELECT_RIGHT_CHAR, SELECT_UP, SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END,
    SELECT_RIGHT_WORD, SELECT_LEFT_WORD, SELECT_PREV_PARAGRAPH, SELECT_NEXT_PARAGRAPH,
    SELECT_LINE_START, SELECT_LINE_END, SELECT_LINE_LEFT, SELECT_LINE_RIGHT,
    DESELECT, NEW_LINE, TAB, UNDO, REDO, CHARACTER_PALETTE,
}

/** Undo history: a snapshot with the top's text replaces the top, other snapshots push and clear the redo stack. */
class UndoManager {
    @JvmField var undoStack: StackNode? = null
    @JvmField var redoStack: StackNode? = null
    @JvmField var storedChars = 0

    /**
     * Has no time window or size cap: Compose's UndoManager merges snapshots taken within a short
     * interval and drops the oldest once stored characters pass its limit, while storedChars here
     * only grows.
     */
    fun snapshot(value: TextFieldValue) {
        val top = undoStack
        if (top != null && (top.value as TextFieldValue).annotatedString == value.annotatedString) {
            undoStack = StackNode(1, top.next, value)
            return
        }
        undoStack = StackNode(1, top, value)
        redoStack = null
        storedChars += value.annotatedString.text.length
    }
}

class KeyInputHandler(
    @JvmField val state: FieldState,
    @JvmField val manager: SelectionManager,
    @JvmField val processor: EditProcessor,
    @JvmField val onValueChange: OneArgFunction,
    @JvmField val singleLine: Boolean,
    @JvmField val imeAction: Int,
) {
    @JvmField var undoManager: UndoManager? = null
    fun applyCommands(commands: List<*>) { onValueChange.invoke(processor.apply(commands)) }
}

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
    /**
     * Ignores style and resolver; Compose measures a sample line in the given style, so font size,
     * family and scale change the result there.
     */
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

    /**
     * The axis is ignored: this always tracks the cursor's top and bottom, while Compose follows
     * left and right for a horizontal scroller.
     */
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

class TextLayoutState(var coordinates: Any?)

class FloatValue(var floatValue: Float)

class TextScrollPosition(offset: Float, maximum: Float) {
    @JvmField val offset = FloatValue(offset)
    @JvmField val maximum = FloatValue(maximum)
}

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
