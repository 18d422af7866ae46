// Stand-in for the UI text-input runtime: a text field value with its composition range.
package input

class FieldValue(annotatedString: AnnotatedString, selection: Long, @JvmField val composition: Any?) : TextFieldValue(annotatedString, selection)
