// Stand-in for the UI graphics types: fills, paths, outlines and the canvas over a platform canvas.
package graphics

interface Fill

class SolidFill(@JvmField val color: Long) : Fill

class Graphic

class ShapePath

class PathOutline(@JvmField val path: ShapePath)

class CanvasApi(@JvmField val nativeCanvas: android.graphics.Canvas)

object CanvasBridge {
    @JvmStatic fun nativeCanvas(canvas: CanvasApi): android.graphics.Canvas = canvas.nativeCanvas
}
