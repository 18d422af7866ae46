// Stand-in for the UI foundation: scrollable state and scope, mutate priority, overscroll and a view's descendants; the UI foundation's modifier content: composing records the modifier and flags on the composer.
package foundation

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation

enum class MutatePriority { Default }

interface ScrollScope { fun scrollBy(pixels: Float): Float }

interface ScrollableState { suspend fun scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) }

class DefaultScrollableState(@JvmField val onDelta: (Float) -> Float) : ScrollableState, ScrollScope {
    override fun scrollBy(pixels: Float) = onDelta(pixels)
    /**
     * Runs the block at once on this state, ignoring the priority and taking no lock, unlike the
     * foundation's DefaultScrollableState, which serializes scrolls through a mutator mutex.
     */
    override suspend fun scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = block(this)
}

interface OverscrollEffect

object OverscrollEffects { @JvmStatic fun rememberOverscrollEffect(): OverscrollEffect? = object : OverscrollEffect {} }

class DescendantsBlock(@JvmField val view: View, continuation: Continuation<*>?, @JvmField val kind: Int) :
    suspend (SequenceScope<View>) -> Unit by descendants(view)

private fun descendants(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(sequence(descendants(view.getChildAt(i))))
}

object ModifierContent {
    @JvmStatic fun Content(modifier: Modifier, composer: Composer, flags: Int) { composer.composed += modifier to flags }
}
