// Stand-in for the UI gestures runtime: fling behaviour, the scroll blocks (the animated one scrolls in one step) and autofill ids.
package gestures

import android.view.View
import animation.AnimationSpec
import foundation.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

interface FlingBehavior

class ScrollByBlock(@JvmField val consumed: Ref.FloatRef, @JvmField val value: Float, continuation: Continuation<*>?) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) { consumed.element = scope.scrollBy(value) }
}

class AnimateScrollByBlock(@JvmField val value: Float, @JvmField val spec: AnimationSpec, @JvmField val consumed: Ref.FloatRef, continuation: Continuation<*>?) :
    suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) { consumed.element += scope.scrollBy(value) }
}

object AutofillApi26 { @JvmStatic fun getAutofillId(view: View) = view.autofillId }
