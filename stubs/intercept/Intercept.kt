// Stand-in for the coroutine runtime's interception of a continuation.
package intercept

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object Interception {
    @JvmStatic fun intercepted(c: Continuation<Any?>): Continuation<Any?> = c.intercepted()
}
