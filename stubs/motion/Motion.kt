// Stand-in for the UI animation library's fling constants and a single spring for all dimensions.
package motion

import animation.FloatSpec
import animation.FloatSpecs
import animation.SpringFloatSpec

object ScrollFriction { @JvmField val value = 0.015f }

object DecayInflection { @JvmField val value = 0.35f }

class UniformSpecs(dampingRatio: Float, stiffness: Float) : FloatSpecs {
    private val spec = SpringFloatSpec(dampingRatio, stiffness, 0.01f)
    override fun isInfinite() = false
    override fun get(index: Int): FloatSpec = spec
}
