// Stand-in for the UI rendering layer: composing a model records it and the flags on the composer.
package rendering

import androidx.compose.runtime.Composer
import model.ContentModel

object ModelContent {
    @JvmStatic fun Content(model: ContentModel, composer: Composer, flags: Int) { composer.composed += model to flags }
}
