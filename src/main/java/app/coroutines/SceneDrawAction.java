/*
 * Draw callback that paints the node's content first and then a filled rounded rectangle over it,
 * picking one of three ways from the captured settings. With clip set it draws the plain
 * rectangle. Otherwise, a horizontal corner radius below the threshold draws that rectangle inside
 * bounds inset by the reduction, and any larger radius draws between the start and end points with
 * a shrunk radius and the captured stroke style.
 */
package app.coroutines;

import basics.UnitValue;
import canvas.CanvasContext;
import drawing.CanvasScope;
import drawing.PaintScope;
import drawing.StrokeStyle;
import graphics.Fill;
import graphics.SolidFill;
import lambdas.OneArgFunction;
import nodegraph.NodeDrawScope;
import support.CanvasRestorer;

public final class SceneDrawAction implements OneArgFunction {
    public final boolean clip;
    public final Fill fill;
    /**
     * Packed corner radius with the horizontal value in the high 32 bits, as read below.
     */
    public final long cornerRadius;
    public final float threshold;
    public final float reduction;
    public final long startPoint;
    public final long endPoint;
    public final StrokeStyle style;

    public SceneDrawAction(boolean clip, SolidFill solidFill, long cornerRadius, float threshold, float reduction, long startPoint, long endPoint, StrokeStyle style) {
        this.clip = clip;
        this.fill = solidFill;
        this.cornerRadius = cornerRadius;
        this.threshold = threshold;
        this.reduction = reduction;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.style = style;
    }

    @Override
    public final Object invoke(Object argument) {
        NodeDrawScope drawScope = (NodeDrawScope)argument;
        drawScope.drawContent();
        CanvasScope canvasScope = drawScope.canvasScope;
        Fill fill = this.fill;
        long radius = this.cornerRadius;
        if(this.clip) {
            PaintScope.drawRoundRect(drawScope, fill, 0L, 0L, radius, null, 246);
        }
        else {
            float radiusX = Float.intBitsToFloat((int)(radius >> 32));
            float limit = this.threshold;
            if(radiusX < limit) {
                // Clip to the inset bounds before drawing when the radius is below the threshold.
                float width = Float.intBitsToFloat((int)(canvasScope.size() >> 32));
                float inset = this.reduction;
                // For example, a 100 by 50 canvas with a reduction of 4 clips to left 4, top 4,
                // right 96 and bottom 46.
                float right = width - inset;
                float bottom = Float.intBitsToFloat((int)(canvasScope.size() & 0xffffffffL)) - inset;
                CanvasContext context = canvasScope.drawContext;
                long previousSize = context.getSize();
                // The save happens before the try and the restore sits in finally, so a failing
                // draw still restores both the canvas and the saved size.
                context.canvas().save();
                try {
                    ((CanvasContext)context.transform.owner).canvas().clipRect(inset, inset, right, bottom, 0);
                    PaintScope.drawRoundRect(drawScope, fill, 0L, 0L, radius, null, 246);
                }
                finally {
                    CanvasRestorer.restore(context, previousSize);
                }
            }
            else {
                PaintScope.drawRoundRect(drawScope, fill, this.startPoint, this.endPoint, CornerMath.shrink(radius, limit), this.style, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
