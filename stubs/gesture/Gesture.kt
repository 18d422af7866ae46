// Stand-in for the UI runtime's press-gesture handler lambda: holds what it was built with.
package gesture

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerHandlerLambda(@JvmField val scope: Any?, @JvmField val pressState: Any?, @JvmField val source: Any?, @JvmField val block: Any?) : PointerInputEventHandler
