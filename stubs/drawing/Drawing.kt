// Stand-in for the UI renderer's draw scope over a recording canvas, and the fill draw style; the UI renderer's draw scopes: draw calls are recorded in the scope's op list.
package drawing

import canvas.CanvasContext
import graphics.CanvasApi
import graphics.DrawCanvas
import graphics.Fill
import graphics.ShapePath

class DrawingContext(private val canvas: DrawCanvas) { fun canvas() = canvas }
class DrawingScope(private val context: DrawingContext) { fun drawContext() = context }
class FillMode private constructor() { companion object { @JvmField val INSTANCE = FillMode() } }

interface PaintScope {
    val ops: MutableList<Any?>

    companion object {
        @JvmStatic fun drawPath(scope: PaintScope, path: ShapePath?, fill: Fill?, alpha: Float, style: StrokeStyle?, mask: Int) {
            scope.ops.add(listOf("path", path, fill, alpha, style))
        }

        @JvmStatic fun drawRoundRect(scope: PaintScope, fill: Fill?, topLeft: Long, size: Long, radius: Long, style: StrokeStyle?, mask: Int) {
            scope.ops.add(listOf("roundRect", fill, topLeft, size, radius, style))
        }
    }
}

open class StrokeStyle(@JvmField val width: Float)

class TransformHolder(@JvmField val owner: Any?)

class CanvasScope(@JvmField val drawContext: CanvasContext) {
    fun size(): Long = drawContext.size
}

class DrawContextApi(val canvas: CanvasApi)

class DrawScopeApi(val drawContext: DrawContextApi, val size: Long)
