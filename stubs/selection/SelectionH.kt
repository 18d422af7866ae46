// Stand-in for the UI text-field selection manager (active flag, handle visibility and mode) and selection constants.
package selection

import textfield.HandleMode

class SelectionManager {
    @JvmField var selectionActive = false
    @JvmField var handlesVisible = true
    @JvmField var handleMode = HandleMode.None
    fun setSelectionActive(v: Boolean) { selectionActive = v }
    fun setHandlesVisible(v: Boolean) { handlesVisible = v }
    fun setHandleMode(m: HandleMode) { handleMode = m }
}

object SelectionConstants { @JvmField val DEFAULT = Any() }

object SelectionDefaults { @JvmField val SPEC = Any() }
