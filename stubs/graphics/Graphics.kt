// Stand-in for the UI graphics types: colours (ARGB in the upper 32 bits), shadows, a paint and a canvas that records its calls; the UI graphics image spec; the UI graphics types: fills, paths, outlines and the canvas over a platform canvas; the UI graphics layer: a source of drawing.
package graphics

import geometry.Bounds

class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val DEFAULT = 0xFF000000L shl 32
        @JvmStatic fun alpha(color: Long): Float = ((color ushr 56) and 0xFF) / 255f
        @JvmStatic fun copyWithAlpha(color: Long, alpha: Float, mask: Int): Long =
            (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255f + 0.5f).toLong().coerceIn(0L, 255L) shl 56)
    }
}

class ShadowStyle { companion object { @JvmField val NONE = ShadowStyle() } }

class HighlightPaint {
    @JvmField var color = 0L
    fun setColor(value: Long) { color = value }
}

/**
 * Records each call as a list in ops and draws nothing, unlike the graphics canvas, which draws
 * onto its backing platform canvas.
 */
class DrawCanvas {
    @JvmField val ops = ArrayList<List<Any?>>()
    fun save() { ops.add(listOf("save")) }
    fun restore() { ops.add(listOf("restore")) }
    fun drawPath(path: Any?, paint: HighlightPaint) { ops.add(listOf("path", path, paint.color)) }
    companion object { @JvmStatic fun clipRect(canvas: DrawCanvas, bounds: Bounds) { canvas.ops.add(listOf("clip", bounds)) } }
}

class ImageSpec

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

interface DrawSource
