// Stand-in for the text-input runtime's edit processing: commands applied in order to a buffer of the field's value.
package editing

import input.AnnotatedString
import input.TextFieldValue
import text.Range

class EditBuffer(value: TextFieldValue) {
    @JvmField val text = StringBuilder(value.annotatedString.text)
    @JvmField var start = Range.start(value.selection)
    @JvmField var end = Range.end(value.selection)
    fun toValue() = TextFieldValue(AnnotatedString(text.toString()), Range.of(start, end))
}

fun interface EditCommand { fun applyTo(buffer: EditBuffer) }

/** Deletes [before] characters before the selection and [after] characters after it. */
class DeleteSurrounding(private val before: Int, private val after: Int) : EditCommand {
    /**
     * Negative lengths are not rejected here, unlike Compose's DeleteSurroundingTextCommand, which
     * throws IllegalArgumentException.
     */
    override fun applyTo(buffer: EditBuffer) {
        val min = minOf(buffer.start, buffer.end)
        val max = maxOf(buffer.start, buffer.end)
        buffer.text.delete(max, minOf(buffer.text.length, max + after))
        val from = maxOf(0, min - before)
        buffer.text.delete(from, min)
        buffer.start = from
        buffer.end = max - (min - from)
    }
}

class SetSelectionCommand(private val start: Int, private val end: Int) : EditCommand {
    override fun applyTo(buffer: EditBuffer) { buffer.start = start; buffer.end = end }
}

class EditProcessor(@JvmField var value: TextFieldValue) {
    fun apply(commands: List<*>?): TextFieldValue {
        val buffer = EditBuffer(value)
        commands?.forEach { (it as EditCommand).applyTo(buffer) }
        return buffer.toValue().also { value = it }
    }
}
