// Stand-in for the UI animation library's float springs (the physics lives in animation.SpringFloatSpec).
package springs

interface FloatAnimation : animation.FloatSpec

class FloatSpring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) :
    animation.SpringFloatSpec(dampingRatio, stiffness, visibilityThreshold), FloatAnimation

interface AnimationLookup : animation.FloatSpecs {
    override fun get(index: Int): FloatAnimation
    override fun isInfinite() = false
}
