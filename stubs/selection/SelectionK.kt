// Stand-in for the UI text selection: drag handler and selection content; composing records on the composer.
package selection

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import state.ContentState

fun interface DragHandler { fun onDrag(delta: Offset) }

open class SelectionContent {
    fun Content(composer: Composer, flags: Int) { composer.composed += this to flags }
}

object StateContent {
    @JvmStatic fun Content(state: ContentState, composer: Composer, flags: Int) { composer.composed += state to flags }
}
