// Stand-in for the UI geometry types and the channel's awaitClose.
package geometry

import channels.ProducerChannel
import channels.ProducerCoroutine
import functions.ZeroArgFunction
import kotlin.coroutines.Continuation
import tasks.runSuspend

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun intersect(o: Bounds) = Bounds(maxOf(left, o.left), maxOf(top, o.top), minOf(right, o.right), minOf(bottom, o.bottom))
}

data class Position(@JvmField val packed: Long)
data class PackedOffset(@JvmField val packed: Long)

object ChannelAwait {
    @JvmStatic fun awaitClose(producer: ProducerChannel, onClose: ZeroArgFunction, cont: Continuation<Any?>): Any? =
        cont.runSuspend { try { (producer as ProducerCoroutine).channel.awaitClosed() } finally { onClose.invoke() }; Unit }
}
