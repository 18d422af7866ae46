// Stand-in for the UI layout runtime: layout content; composing records it on the composer.
package layout

import androidx.compose.runtime.Composer

open class LayoutContent {
    fun Content(composer: Composer, flags: Int) { composer.composed += this to flags }
}
