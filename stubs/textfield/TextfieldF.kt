// Stand-in for the UI text field: its state (layout, highlights, paint, keyboard actions), menu items, key commands, key input and undo history.
package textfield

import editing.EditProcessor
import functions.OneArgFunction
import graphics.HighlightPaint
import input.TextFieldValue
import menu.MenuKeys
import selection.SelectionManager
import stack.StackNode
import text.Range
import text.TextLayout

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
