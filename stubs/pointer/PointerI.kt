// Stand-in for the UI pointer change: position and consumed flag.
package pointer

class PointerChange(@JvmField val position: Long) {
    @JvmField var consumed = false
    fun consume() { consumed = true }
}
