// Stand-in for the UI geometry helpers on packed float pairs (x in the upper 32 bits, y in the lower).
package geometry

object PackedVectors {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    private fun x(v: Long) = Float.fromBits((v shr 32).toInt())
    private fun y(v: Long) = Float.fromBits(v.toInt())
    @JvmStatic fun times(v: Long, factor: Float): Long = pack(x(v) * factor, y(v) * factor)
    /** Mask bit 1 keeps the old x, bit 2 the old y. */
    @JvmStatic fun copy(v: Long, x: Float, y: Float, mask: Int): Long = pack(if (mask and 1 != 0) x(v) else x, if (mask and 2 != 0) y(v) else y)
}
