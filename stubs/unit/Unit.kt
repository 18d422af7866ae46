// Stand-in for the UI unit types: density, layout direction, packed sizes and constraints (four 16-bit bounds, 0xFFFF unbounded).
package unit

typealias DensityInfo = units.Density

enum class Direction { Ltr, Rtl }

data class PackedSize(@JvmField val packed: Long)

class SizeConstraints(@JvmField val value: Long) {
    companion object {
        private const val INF = 0xFFFF
        private fun part(v: Long, i: Int) = ((v ushr (16 * i)) and 0xFFFF).toInt().let { if (it == INF) Int.MAX_VALUE else it }

        /**
         * Bounds of 65535 or more clamp to 0xFFFF and read back as Int.MAX_VALUE; Compose throws
         * for sizes it cannot pack.
         */
        @JvmStatic fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            listOf(minWidth, maxWidth, minHeight, maxHeight).foldIndexed(0L) { i, acc, x -> acc or (x.coerceAtMost(INF).toLong() shl (16 * i)) }
        @JvmStatic fun minWidth(v: Long) = part(v, 0)
        @JvmStatic fun maxWidth(v: Long) = part(v, 1)
        @JvmStatic fun minHeight(v: Long) = part(v, 2)
        @JvmStatic fun maxHeight(v: Long) = part(v, 3)

        /** Mask bits 1, 2, 4 and 8 take minWidth, maxWidth, minHeight and maxHeight from [value] instead. */
        @JvmStatic fun copyDefault(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, value: Long) = pack(
            if (mask and 1 != 0) minWidth(value) else minWidth, if (mask and 2 != 0) maxWidth(value) else maxWidth,
            if (mask and 4 != 0) minHeight(value) else minHeight, if (mask and 8 != 0) maxHeight(value) else maxHeight,
        )
    }
}
