// Stand-in for the UI painting layer: composing a draw source records it and the flags on the composer.
package painting

import androidx.compose.runtime.Composer
import graphics.DrawSource

object DrawSourceContent {
    @JvmStatic fun Content(source: DrawSource, composer: Composer, flags: Int) { composer.composed += source to flags }
}
