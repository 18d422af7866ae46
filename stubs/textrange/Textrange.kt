// Stand-in for the UI text runtime's packed text range.
package textrange

object TextRanges {
    @JvmStatic fun start(range: Long) = (range shr 32).toInt()
    @JvmStatic fun end(range: Long) = range.toInt()
}
