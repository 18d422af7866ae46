/*
 * Supplies a node border's state and the draw blocks that paint it. BorderModifierNode holds
 * width, brush and shape, plus a BorderCache that stays null until something fills it; the cache
 * keeps a path, bitmap, recording canvas and draw scope for reuse. Each draw block receives its
 * NodeDrawScope as an untyped argument and draws the node's content first, so the border lands on
 * top: a cached bitmap, a plain rectangle, or nothing at all. BorderMath passes corner-radius
 * shrinking on to CornerMath.
 */
package app.coroutines

import app.drawscope.DrawScope
import app.drawscope.DrawStyle
import app.graphics.AndroidImageBitmap
import app.graphics.AndroidPath
import app.graphics.BlendModeColorFilter
import app.graphics.Shape
import app.drawscope.CanvasDrawScope
import canvas.RecordingCanvas
import geometry.Bounds
import geometry.PackedVectors
import graphics.SolidFill
import lambdas.OneArgFunction
import nodegraph.NodeDrawScope
import kotlin.jvm.internal.Ref

/** A border around a node's content: [width] in dp, drawn with [brush] along the outline of [shape]. */
class BorderModifierNode(@JvmField var width: Float, @JvmField var brush: SolidFill?, @JvmField var shape: Shape) {
    /** Made on the first draw that needs a path or an offscreen bitmap, then reused. */
    @JvmField var borderCache: BorderCache? = null
}

/** Path, bitmap, canvas and draw scope kept across draws of a border. */
class BorderCache {
    /**
     * Every cache member starts null and none is made here, so each reader must handle null.
     */
    @JvmField var borderPath: AndroidPath? = null
    @JvmField var imageBitmap: AndroidImageBitmap? = null
    @JvmField var canvas: RecordingCanvas? = null
    @JvmField var canvasDrawScope: CanvasDrawScope? = null
}

/** Draws the content, then the cached border bitmap at the path bounds' top-left corner, tinted by [colorFilter]. */
class CachedBorderDraw(
    @JvmField val bounds: Bounds,
    @JvmField val imageRef: Ref.ObjectRef<AndroidImageBitmap>,
    @JvmField val size: Long,
    @JvmField val colorFilter: BlendModeColorFilter?,
) : OneArgFunction {
    override fun invoke(argument: Any?): Any? {
        val scope = argument as NodeDrawScope
        scope.drawContent()
        // The bitmap is read from the ref when the block runs, not when the block was built, so
        // whatever bitmap the ref holds at that moment is the one drawn.
        DrawScope.drawImage(scope, imageRef.element, PackedVectors.pack(bounds.left, bounds.top), size, colorFilter)
        return Unit
    }
}

/** Draws the content, then a rectangle of [size] at [offset] with [style]. */
class RectBorderDraw(@JvmField val brush: SolidFill?, @JvmField val offset: Long, @JvmField val size: Long, @JvmField val style: DrawStyle) :
    OneArgFunction {
    override fun invoke(argument: Any?): Any? {
        val scope = argument as NodeDrawScope
        scope.drawContent()
        DrawScope.drawRect(scope, brush, offset, size, style)
        return Unit
    }
}

/** Draw blocks without captured values; kind 0 draws only the content. */
class DrawLambdas(@JvmField val kind: Int) : OneArgFunction {
    /**
     * kind is never read here; every instance only draws the content.
     */
    override fun invoke(argument: Any?): Any? {
        (argument as NodeDrawScope).drawContent()
        return Unit
    }
}

object BorderMath {
    /** A packed corner radius made smaller by the stroke width on both axes, never below zero. */
    @JvmStatic fun shrinkCornerRadius(radius: Long, strokeWidth: Float): Long = CornerMath.shrink(radius, strokeWidth)
}
