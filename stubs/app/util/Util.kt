// Stand-in for the UI unit helpers: an int size (width in the upper 32 bits) as a float size.
package app.util

object IntSizes {
    @JvmStatic fun toSize(size: Long) = ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
