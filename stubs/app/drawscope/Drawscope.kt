// Stand-in for the UI renderer's draw scope over a canvas: draws and transforms are recorded in the canvas's op list.
package app.drawscope

import canvas.RecordingCanvas
import drawing.PaintScope
import drawing.StrokeStyle
import geometry.PackedVectors
import graphics.ShapePath

interface DrawStyle

class Fill private constructor() : DrawStyle { companion object { @JvmField val INSTANCE = Fill() } }

class Stroke(width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, mask: Int) : StrokeStyle(width), DrawStyle

interface DrawScope : PaintScope {
    fun size(): Long
    fun center(): Long = size().let { PackedVectors.pack(Float.fromBits((it shr 32).toInt()) / 2f, Float.fromBits(it.toInt()) / 2f) }

    companion object {
        /**
         * Drops alpha from the recorded op, which the library applies when painting.
         */
        @JvmStatic fun drawRect(scope: PaintScope, color: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) { scope.ops.add(listOf("rect", color, 0L, size, style)) }
        @JvmStatic fun drawRect(scope: PaintScope, brush: Any?, topLeft: Long, size: Long, style: DrawStyle?) { scope.ops.add(listOf("rect", brush, topLeft, size, style)) }
        @JvmStatic fun drawPath(scope: PaintScope, path: ShapePath, brush: Any?, alpha: Float, style: DrawStyle?, mask: Int) { scope.ops.add(listOf("path", path, brush, alpha, style)) }
        @JvmStatic fun drawImage(scope: PaintScope, image: Any?, topLeft: Long, size: Long, colorFilter: Any?) { scope.ops.add(listOf("image", image, topLeft, size, colorFilter)) }
    }
}

class DrawParams {
    @JvmField var density: Any? = null
    @JvmField var layoutDirection: Any? = null
    @JvmField var canvas: RecordingCanvas? = null
    @JvmField var size = 0L
}

class DrawContext(private val params: DrawParams) {
    @JvmField val transform: Any = DrawTransform(this)
    fun canvas() = params.canvas!!
    fun size() = params.size
    fun updateSize(size: Long) { params.size = size }
}

class DrawTransform(private val context: DrawContext) {
    fun translate(x: Float, y: Float) { context.canvas().ops.add(listOf("translate", x, y)) }
    fun scale(x: Float, y: Float, pivot: Long) { context.canvas().ops.add(listOf("scale", x, y, pivot)) }
}

class CanvasDrawScope : DrawScope {
    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawContext(drawParams)
    override val ops: MutableList<Any?> get() = drawParams.canvas!!.ops
    override fun size() = drawParams.size
}
