/*
 * Tests SceneDrawAction, which draws content and then a round rect into a recording canvas.
 * Depending on the clip flag and the corner radius, the rect is filled at the origin, filled
 * inside a save, clip and restore block, or stroked at an offset.
 */
package app.coroutines

import canvas.*
import drawing.*
import geometry.PackedVectors.pack
import graphics.*
import nodegraph.*
import org.junit.Assert.*
import org.junit.Test

class SceneDrawActionTest {
    @Test
    fun contentThenFilledClippedOrStrokedRoundRect() {
        val fill = SolidFill(7L)
        val style = StrokeStyle(2f)
        val size = pack(100f, 50f)
        // The helper returns the context as well as its ops, so the canvas size can be checked
        // after drawing.
        fun draw(clip: Boolean, radius: Long): Pair<CanvasContext, List<Any?>> {
            val context = CanvasContext(ArrayList(), size)
            SceneDrawAction(clip, fill, radius, 3f, 4f, 11L, 22L, style).invoke(NodeDrawScope(CanvasScope(context)))
            return context to context.ops
        }
        assertEquals(listOf("content", listOf("roundRect", fill, 0L, 0L, pack(1f, 1f), null)), draw(true, pack(1f, 1f)).second)

        val (context, clipped) = draw(false, pack(2f, 9f))
        // The clip insets the 100 by 50 canvas by 4 on every side, giving 4 to 96 by 4 to 46. The
        // save and restore pair around it keeps the clip from leaking past the rect.
        assertEquals(listOf("content", "save", listOf("clip", 4f, 4f, 96f, 46f), listOf("roundRect", fill, 0L, 0L, pack(2f, 9f), null), "restore"), clipped)
        assertEquals(size, context.size)

        // Radius (3, 9) takes the stroked branch. It draws at offsets 11 and 22 with the style,
        // and the radius is reduced by 3 in both axes to (0, 6).
        assertEquals(listOf("content", listOf("roundRect", fill, 11L, 22L, pack(0f, 6f), style)), draw(false, pack(3f, 9f)).second)
    }
}
