// Stand-in for the UI graphics types: colors, recording paths, outlines and image bitmaps whose canvas records what is drawn.
package app.graphics

import android.graphics.RectF
import app.geometry.RoundRect
import canvas.RecordingCanvas
import geometry.Bounds
import graphics.PathOutline
import graphics.ShapePath
import kotlin.math.roundToInt

/** Colors pack ARGB in the upper 32 bits. */
object Color {
    @JvmField val BLACK = 0xFF000000L shl 32
    @JvmStatic fun copy(color: Long, alpha: Float, mask: Int): Long = (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255).roundToInt().toLong() shl 56)
}

data class BlendModeColorFilter(val blendMode: Int, val color: Long)

data class ImageBitmapConfig(val value: Int)

enum class PathDirection { Clockwise, CounterClockwise }

class AndroidPath : ShapePath() {
    @JvmField var rectF: RectF? = null
    val internalPath: AndroidPath get() = this
    fun reset() = shapes.clear()
    /**
     * Ignores the direction, which the platform path keeps for winding.
     */
    fun addRect(r: RectF, direction: android.graphics.Path.Direction) { shapes.add(Bounds(r.left, r.top, r.right, r.bottom)) }
    /** Combines [a] with [b] into this path; the op is recorded with [b]'s shapes. */
    fun op(a: ShapePath, b: ShapePath, op: Int) { shapes.add(listOf("op", op, ArrayList(b.shapes))) }

    companion object {
        @JvmStatic fun addRoundRect(path: ShapePath, r: RoundRect) { path.shapes.add(Bounds(r.left, r.top, r.right, r.bottom)); path.shapes.add(r) }
    }
}

object Paths {
    @JvmStatic fun newPath() = AndroidPath()
    @JvmStatic fun throwIllegalArgument(message: String) { throw IllegalArgumentException(message) }
    @JvmStatic fun toPlatformDirection(d: PathDirection) = if (d == PathDirection.CounterClockwise) android.graphics.Path.Direction.CCW else android.graphics.Path.Direction.CW
}

fun interface Shape { fun createOutline(size: Long, layoutDirection: Any?, density: units.Density): Outline }

interface Outline {
    companion object {
        @JvmStatic fun createImageBitmap(width: Int, height: Int, config: Int) = AndroidImageBitmap(BitmapData(width, height), config)
        @JvmStatic fun createCanvas(image: AndroidImageBitmap) = RecordingCanvas(image.ops)
    }
}

class GenericOutline(path: ShapePath) : PathOutline(path), Outline
class RoundedOutline(@JvmField val roundRect: RoundRect) : Outline
class RectangleOutline(@JvmField val rect: Bounds) : Outline

class BitmapData(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var prepared = false
    fun prepareToDraw() { prepared = true }
}

/** What is drawn through its canvas lands in [ops]. */
class AndroidImageBitmap(@JvmField val bitmap: BitmapData, private val config: Int) {
    @JvmField val ops = ArrayList<Any?>()
    fun config() = config
}
