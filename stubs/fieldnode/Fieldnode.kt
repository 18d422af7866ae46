// Stand-in for the UI text field's semantics node: its value, offset mapping, selection manager and field state.
package fieldnode

import input.TextFieldValue
import selection.SelectionManager
import textfield.LegacyFieldState

fun interface OffsetMapping { fun transformedToOriginal(offset: Int): Int }

class TextFieldSemanticsNode(
    @JvmField val value: TextFieldValue,
    @JvmField val enabled: Boolean,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val manager: SelectionManager,
    @JvmField val fieldState: LegacyFieldState,
)
