// Stand-in for the UI animation library's per-dimension vector spec and a tagged box.
package shared

import animation.FloatSpec
import animation.FloatSpecs
import animation.ValueVector

class TaggedBox(@JvmField val kind: Int)

class SpecDelegate(@JvmField val specs: Any?, @JvmField val kind: Int) {
    private fun spec(i: Int): FloatSpec = (specs as FloatSpecs).get(i)
    private inline fun each(v: ValueVector, f: (Int) -> Float) = ValueVector(FloatArray(v.size()) { f(it) })

    fun durationNanos(i: ValueVector, t: ValueVector, v: ValueVector): Long =
        (0 until i.size()).maxOfOrNull { spec(it).durationNanos(i.get(it), t.get(it), v.get(it)) } ?: 0L

    fun valueAt(n: Long, i: ValueVector, t: ValueVector, v: ValueVector) =
        each(i) { spec(it).valueAt(n, i.get(it), t.get(it), v.get(it)) }

    fun velocityAt(n: Long, i: ValueVector, t: ValueVector, v: ValueVector) =
        each(i) { spec(it).velocityAt(n, i.get(it), t.get(it), v.get(it)) }

    fun endVelocity(i: ValueVector, t: ValueVector, v: ValueVector) =
        each(i) { spec(it).endVelocity(i.get(it), t.get(it), v.get(it)) }
}
