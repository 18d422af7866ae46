// Stand-in for the UI text-input runtime: a text field's value (selection packed as start in the high and end in the low 32 bits).
package input

data class AnnotatedString(@JvmField val text: String)

data class TextFieldValue @JvmOverloads constructor(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: Any? = null) {
    companion object {
        /** The value with new text and selection; the mask's bit 4 keeps the composition. */
        @JvmStatic fun copyOf(value: TextFieldValue, text: AnnotatedString, selection: Long, mask: Int) =
            TextFieldValue(text, selection, if (mask and 4 != 0) value.composition else null)
    }
}
