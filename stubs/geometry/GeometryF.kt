// Stand-in for the UI geometry helpers: bounds from a packed offset and size, and a one-item list.
package geometry

object BoundsFactory {
    @JvmStatic fun create(offset: Long, size: Long): Bounds {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

object ListHelper { @JvmStatic fun singleList(item: Any?): List<Any?> = listOf(item) }
