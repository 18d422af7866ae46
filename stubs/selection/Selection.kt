// Stand-in for the UI text-field selection: its manager (clipboard actions, active flag, handle visibility and mode), the menu's clipboard and selection lambdas, and a key press's prepared selection; the UI text-field selection constants; the UI text selection: handles, field selection manager and semantics key; the UI text selection: drag handler and selection content; composing records on the composer.
package selection

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import app.coroutines2.MutableState
import editing.EditCommand
import editing.SetSelectionCommand
import functions.OneArgFunction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import input.AnnotatedString
import input.CommitCommand
import input.TextFieldValue
import semantics.SemanticsKey
import state.ContentState
import text.Range
import textfield.FieldState
import textfield.HandleKind
import textfield.TextLayoutState

class Clipboard(@JvmField var text: String? = null)

class SelectionManager(@JvmField var current: TextFieldValue, @JvmField val onValueChange: OneArgFunction) {
    @JvmField var editable = true
    @JvmField var enabled = true
    @JvmField var clipboard: Clipboard? = null
    @JvmField val hasClipContent = MutableState(false)
    @JvmField var fieldState: FieldState? = null
    @JvmField var toolbarShown = true
    @JvmField var autofillRequested = false
    @JvmField var selectionActive = false
    @JvmField var handlesVisible = true
    @JvmField var handleMode = textfield.HandleMode.None
    fun setSelectionActive(v: Boolean) { selectionActive = v }
    fun setHandlesVisible(v: Boolean) { handlesVisible = v }
    fun setHandleMode(m: textfield.HandleMode) { handleMode = m }

    fun value() = current
    fun isEditable() = editable
    fun isEnabled() = enabled

    private fun update(text: String, selection: Long) {
        current = TextFieldValue(AnnotatedString(text), selection, current.composition)
        onValueChange.invoke(current)
    }

    private fun selected(): String = current.annotatedString.text.substring(Range.min(current.selection), Range.max(current.selection))

    fun copy(cancelSelection: Boolean) {
        if (Range.isCollapsed(current.selection)) return
        clipboard?.text = selected()
        val max = Range.max(current.selection)
        if (cancelSelection) update(current.annotatedString.text, Range.of(max, max))
    }

    fun paste() {
        val clip = clipboard?.text ?: return
        val t = current.annotatedString.text
        val min = Range.min(current.selection)
        update(t.substring(0, min) + clip + t.substring(Range.max(current.selection)), Range.of(min + clip.length, min + clip.length))
    }

    fun cut() {
        if (Range.isCollapsed(current.selection)) return
        clipboard?.text = selected()
        val t = current.annotatedString.text
        val min = Range.min(current.selection)
        update(t.substring(0, min) + t.substring(Range.max(current.selection)), Range.of(min, min))
    }

    fun selectAll() = update(current.annotatedString.text, Range.of(0, current.annotatedString.text.length))
}

/** Kind 1 cuts, 2 copies and 3 pastes. */
class ClipboardTask(private val manager: SelectionManager, completion: Any?, private val kind: Int) : TwoArgSuspendAction {
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) { 1 -> manager.cut(); 2 -> manager.copy(true); else -> manager.paste() }
        return Unit
    }
}

/** Kind 0 hides the toolbar, 1 selects all and 2 asks for autofill. */
class SelectionAction(private val manager: SelectionManager, private val kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? {
        when (kind) { 0 -> manager.toolbarShown = false; 1 -> manager.selectAll(); else -> manager.autofillRequested = true }
        return Unit
    }
}

class XPositionCache { @JvmField var cachedX: Float? = null }

class PageSnapshot(@JvmField val linesPerPage: Int)

/**
 * The selection a key command moves, starting from [originalValue]'s. Lines are the text's
 * paragraphs, and line moves need a [layout]; a vertical move keeps its column in [cache].
 */
class PreparedSelection(@JvmField val originalValue: TextFieldValue) {
    @JvmField val text: AnnotatedString = originalValue.annotatedString
    @JvmField var selection: Long = originalValue.selection
    @JvmField val cache = XPositionCache()
    @JvmField var layout: Any? = null
    @JvmField var snapshot: PageSnapshot? = null
    @JvmField var ltr = true

    fun isLtr() = ltr
    fun end() = Range.end(selection)
    fun setSelection(start: Int, end: Int) { selection = Range.of(start, end) }
    fun selectMovement() { if (text.text.isNotEmpty()) selection = Range.of(Range.start(originalValue.selection), end()) }
    private fun setCursor(offset: Int) = setSelection(offset, offset)
    /**
     * Steps one UTF-16 char; the library steps a whole grapheme, so a surrogate pair or combining
     * mark can be split here.
     */
    private fun prev() { if (end() > 0) setCursor(end() - 1) }
    private fun next() { if (end() < text.text.length) setCursor(end() + 1) }
    fun moveCursorLeft() = if (isLtr()) prev() else next()
    fun moveCursorRight() = if (isLtr()) next() else prev()

    /**
     * Never null, and words are runs of letters or digits; the library takes word bounds from the
     * text layout and gives null without one.
     */
    fun precedingWordOffset(): Int? {
        val t = text.text
        var i = end()
        while (i > 0 && !t[i - 1].isLetterOrDigit()) i--
        while (i > 0 && t[i - 1].isLetterOrDigit()) i--
        return i
    }

    fun followingWordOffset(): Int? {
        val t = text.text
        var i = end()
        while (i < t.length && !t[i].isLetterOrDigit()) i++
        while (i < t.length && t[i].isLetterOrDigit()) i++
        return i
    }

    private fun paragraphStart() = text.text.lastIndexOf('\n', end() - 1) + 1
    private fun paragraphEnd() = text.text.indexOf('\n', end()).let { if (it < 0) text.text.length else it }
    fun moveToParagraphStart() = setCursor(paragraphStart())
    fun moveToParagraphEnd() = setCursor(paragraphEnd())
    fun lineStartOffset(): Int? = layout?.let { paragraphStart() }
    fun lineEndOffset(): Int? = layout?.let { paragraphEnd() }
    fun moveToLineStart() { lineStartOffset()?.let { setCursor(it) } }
    fun moveToLineEnd() { lineEndOffset()?.let { setCursor(it) } }

    fun lineOffset(layout: Any, direction: Int): Int = moveLines(direction)
    fun pageOffset(snapshot: PageSnapshot, direction: Int): Int = moveLines(direction * snapshot.linesPerPage)

    private fun moveLines(count: Int): Int {
        val t = text.text
        val starts = listOf(0) + t.indices.filter { t[it] == '\n' }.map { it + 1 }
        val line = starts.indexOfLast { it <= end() }
        // The cached x holds a char column here, where the library keeps a pixel offset from the
        // layout.
        val column = cache.cachedX?.toInt() ?: (end() - starts[line])
        cache.cachedX = column.toFloat()
        val target = line + count
        if (target < 0) return 0
        if (target >= starts.size) return t.length
        val lineEnd = if (target + 1 < starts.size) starts[target + 1] - 1 else t.length
        return minOf(starts[target] + column, lineEnd)
    }

    /** With a selection, deletes it; otherwise the factory's command for the cursor, or null when it has none. */
    fun deletionCommands(factory: OneArgFunction): List<EditCommand>? =
        if (Range.isCollapsed(selection)) (factory.invoke(this) as EditCommand?)?.let { listOf(it) }
        else listOf(CommitCommand("", 0), SetSelectionCommand(Range.min(selection), Range.min(selection)))
}

object SelectionConstants { @JvmField val DEFAULT = Any() }

object SelectionDefaults { @JvmField val SPEC = Any() }

enum class HandleAnchor { Left, Middle, Right }

data class SelectionHandleInfo(val kind: HandleKind, val position: Long, val anchor: HandleAnchor, val visible: Boolean)

class CursorHandle(val position: Long)

object SelectionSemantics {
    @JvmField val handleInfoKey = SemanticsKey("SelectionHandleInfo")
}

object SelectionAdjustments {
    @JvmField val word = Any()
}

class FieldText(@JvmField val text: String)

class FieldValue(@JvmField val annotated: FieldText)

class FieldSelectionManager(val value: FieldValue, val isEnabled: Boolean) {
    @JvmField var layoutState: TextLayoutState? = null
}

fun interface DragHandler { fun onDrag(delta: Offset) }

open class SelectionContent {
    fun Content(composer: Composer, flags: Int) { composer.composed += this to flags }
}

object StateContent {
    @JvmStatic fun Content(state: ContentState, composer: Composer, flags: Int) { composer.composed += state to flags }
}
