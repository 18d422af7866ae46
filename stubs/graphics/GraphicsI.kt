// Stand-in for the UI graphics types: fills, paths, outlines and the canvas over a platform canvas.
package graphics

interface Fill

class SolidFill(@JvmField val color: Long) : Fill { val value get() = color }

class Graphic

/** The shapes added, in order; bounds are the union of the added rectangles. */
open class ShapePath {
    @JvmField val shapes = ArrayList<Any?>()
    fun bounds(): geometry.Bounds = shapes.filterIsInstance<geometry.Bounds>().reduceOrNull { a, b ->
        geometry.Bounds(minOf(a.left, b.left), minOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom))
    } ?: geometry.Bounds(0f, 0f, 0f, 0f)
}

open class PathOutline(@JvmField val path: ShapePath)

class CanvasApi(@JvmField val nativeCanvas: android.graphics.Canvas)

object CanvasBridge {
    @JvmStatic fun nativeCanvas(canvas: CanvasApi): android.graphics.Canvas = canvas.nativeCanvas
}
