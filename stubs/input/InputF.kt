// Stand-in for the UI text-input runtime: the commit command, the IME session, offset mapping and a view holder.
package input

import editing.EditBuffer
import editing.EditCommand

typealias FieldValue = TextFieldValue

/** Replaces the selection with [text]; a positive [newCursorPosition] puts the cursor after it, otherwise before it. */
class CommitCommand(private val text: String, private val newCursorPosition: Int) : EditCommand {
    override fun applyTo(buffer: EditBuffer) {
        val min = minOf(buffer.start, buffer.end)
        buffer.text.replace(min, maxOf(buffer.start, buffer.end), text)
        val cursor = (if (newCursorPosition > 0) min + text.length + newCursorPosition - 1 else min + newCursorPosition).coerceIn(0, buffer.text.length)
        buffer.start = cursor
        buffer.end = cursor
    }
}

class InputSession {
    @JvmField val sent = ArrayList<TextFieldValue>()
    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) { sent.add(newValue) }
}

fun interface OffsetTranslator { fun originalToTransformed(offset: Int): Int }

class Holder(@JvmField val view: Any?)
