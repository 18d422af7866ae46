// Stand-in for the graphics renderer: counts its flushes.
package render

class Renderer {
    @JvmField var flushes = 0
    fun flush() { flushes++ }
}
