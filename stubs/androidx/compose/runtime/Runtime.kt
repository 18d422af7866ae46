// Stand-in for the UI runtime's composable marker; the UI runtime: the composer's groups and composed content, mutable state, changed flags, runtime errors.
package androidx.compose.runtime

import app.coroutines2.ComposeScopeImpl

annotation class Composable

open class Composer : ComposeScopeImpl() {
    @JvmField val groups = ArrayList<Int>()
    @JvmField val composed = ArrayList<Pair<Any, Int>>()
    @JvmField var depth = 0
    fun startReplaceGroup(key: Int) { groups += key; depth++ }
    fun endReplaceGroup() { depth-- }
}

interface MutableState<T> { var value: T }

/**
 * Returns flags unchanged; the runtime remaps some bits.
 */
fun updateChangedFlags(flags: Int): Int = flags

fun composeRuntimeError(message: String): Nothing = throw IllegalStateException(message)
