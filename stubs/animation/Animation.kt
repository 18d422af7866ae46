// Stand-in for the UI animation runtime's animation spec; the animation runtime: a value animated toward targets, its converter and its state; the UI animation library: value vectors, float and vector specs, spring physics.
package animation

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt
import transitions.AnimationTarget

interface AnimationSpec

interface Seekable
interface ValueConverter

class ScrollInfo(@JvmField var value: Any?)

class ScrollState(initial: Any?, @JvmField val converter: ValueConverter, @JvmField val threshold: Any?, mask: Int) : AnimationTarget {
    @JvmField val info = ScrollInfo(initial)
    /**
     * Jumps straight to the target and returns at once, with no frames in between, unlike an
     * animated value.
     */
    override fun animateTo(target: Any?, cont: Continuation<Any?>): Any? { info.value = target; return Unit }
}

class ValueVector(@JvmField val values: FloatArray) {
    fun size() = values.size
    fun get(i: Int) = values[i]
}

interface FloatSpec {
    fun durationNanos(initial: Float, target: Float, velocity: Float): Long
    fun valueAt(nanos: Long, initial: Float, target: Float, velocity: Float): Float
    fun velocityAt(nanos: Long, initial: Float, target: Float, velocity: Float): Float
    fun endVelocity(initial: Float, target: Float, velocity: Float): Float
}

interface FloatSpecs {
    fun isInfinite(): Boolean
    fun get(index: Int): FloatSpec
}

interface VectorSpec {
    fun durationNanos(initial: ValueVector, target: ValueVector, velocity: ValueVector): Long
    fun valueAt(nanos: Long, initial: ValueVector, target: ValueVector, velocity: ValueVector): ValueVector
    fun velocityAt(nanos: Long, initial: ValueVector, target: ValueVector, velocity: ValueVector): ValueVector
    fun endVelocity(initial: ValueVector, target: ValueVector, velocity: ValueVector): ValueVector
}

object SpecMappings { @JvmField val ordinals = IntArray(0) }

open class SpringFloatSpec(
    @JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float,
) : FloatSpec {
    // Damped harmonic oscillator around the target: position and velocity after the given time.
    private fun state(nanos: Long, initial: Float, target: Float, velocity: Float): DoubleArray {
        val t = nanos / 1e9
        val w = sqrt(stiffness.toDouble())
        val z = dampingRatio.toDouble()
        val x0 = (initial - target).toDouble()
        val v0 = velocity.toDouble()
        val x: Double
        val v: Double
        if (z > 1) {
            val s = w * sqrt(z * z - 1)
            val gp = -z * w + s
            val gm = -z * w - s
            val b = (gm * x0 - v0) / (gm - gp)
            val a = x0 - b
            x = a * exp(gm * t) + b * exp(gp * t)
            v = a * gm * exp(gm * t) + b * gp * exp(gp * t)
        } else if (z == 1.0) {
            val b = v0 + w * x0
            val e = exp(-w * t)
            x = (x0 + b * t) * e
            v = (b - w * (x0 + b * t)) * e
        } else {
            val d = w * sqrt(1 - z * z)
            val s = (z * w * x0 + v0) / d
            val e = exp(-z * w * t)
            x = e * (x0 * cos(d * t) + s * sin(d * t))
            v = -z * w * x + e * d * (s * cos(d * t) - x0 * sin(d * t))
        }
        return doubleArrayOf(x + target, v)
    }

    override fun valueAt(nanos: Long, initial: Float, target: Float, velocity: Float) =
        state(nanos, initial, target, velocity)[0].toFloat()

    override fun velocityAt(nanos: Long, initial: Float, target: Float, velocity: Float) =
        state(nanos, initial, target, velocity)[1].toFloat()

    // The first whole millisecond (up to 100 s) at which both the distance and the velocity are inside the threshold.
    override fun durationNanos(initial: Float, target: Float, velocity: Float): Long {
        // Searches whole milliseconds and caps at 100 s, where the library estimates the settle
        // time in closed form, so durations can differ slightly.
        var ms = 0L
        while (ms < 100_000L) {
            val s = state(ms * 1_000_000L, initial, target, velocity)
            if (abs(s[0] - target) < visibilityThreshold && abs(s[1]) < visibilityThreshold) break
            ms++
        }
        return ms * 1_000_000L
    }

    override fun endVelocity(initial: Float, target: Float, velocity: Float) = 0f
}
