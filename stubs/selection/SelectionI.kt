// Stand-in for the UI text selection: handles, field selection manager and semantics key.
package selection

import semantics.SemanticsKey
import textfield.HandleKind
import textfield.TextLayoutState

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
