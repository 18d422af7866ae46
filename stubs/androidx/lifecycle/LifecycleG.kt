// Stand-in for a library lambda: the store flow's dropWhile test against the state already emitted.
package androidx.lifecycle

import functions.TwoArgSuspendAction
import kotlin.coroutines.Continuation
import storage.DataState

class w_2(private val current: Any?, completion: Continuation<Any?>?, kind: Int) : TwoArgSuspendAction {
    override fun invoke(a: Any?, b: Any?): Any? = a is DataState && a.version <= (current as DataState).version
}
