// Stand-in for the UI text-input runtime: a text field's value (selection packed as start in the high and end in the low 32 bits).
package input

class AnnotatedString(@JvmField val text: String)

open class TextFieldValue(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long)
