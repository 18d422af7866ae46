// Stand-in for the UI foundation's modifier content: composing records the modifier and flags on the composer.
package foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierContent {
    @JvmStatic fun Content(modifier: Modifier, composer: Composer, flags: Int) { composer.composed += modifier to flags }
}
