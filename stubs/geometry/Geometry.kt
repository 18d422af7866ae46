// Stand-in for the UI geometry helpers: bounds from a packed offset and size, and a one-item list; the UI geometry types and the channel's awaitClose; the UI geometry helpers on packed float pairs (x in the upper 32 bits, y in the lower).
package geometry

import channels.ProducerChannel
import channels.ProducerCoroutine
import functions.ZeroArgFunction
import kotlin.coroutines.Continuation
import tasks.runSuspend

object BoundsFactory {
    @JvmStatic fun create(offset: Long, size: Long): Bounds {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

object ListHelper { @JvmStatic fun singleList(item: Any?): List<Any?> = listOf(item) }

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun intersect(o: Bounds) = Bounds(maxOf(left, o.left), maxOf(top, o.top), minOf(right, o.right), minOf(bottom, o.bottom))
}

data class Position(@JvmField val packed: Long)
data class PackedOffset(@JvmField val packed: Long)

object ChannelAwait {
    @JvmStatic fun awaitClose(producer: ProducerChannel, onClose: ZeroArgFunction, cont: Continuation<Any?>): Any? =
        cont.runSuspend { try { (producer as ProducerCoroutine).channel.awaitClosed() } finally { onClose.invoke() }; Unit }
}

object PackedVectors {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    private fun x(v: Long) = Float.fromBits((v shr 32).toInt())
    private fun y(v: Long) = Float.fromBits(v.toInt())
    @JvmStatic fun times(v: Long, factor: Float): Long = pack(x(v) * factor, y(v) * factor)
    /** Mask bit 1 keeps the old x, bit 2 the old y. */
    @JvmStatic fun copy(v: Long, x: Float, y: Float, mask: Int): Long = pack(if (mask and 1 != 0) x(v) else x, if (mask and 2 != 0) y(v) else y)
}
