// Stand-in for the anchored drag state: offset cells and a target chosen by the given function.
package pullstate

class FloatCell(@JvmField var value: Float) {
    fun set(v: Float) { value = v }
}

class DragState(@JvmField val owner: StateRef?, private val target: (Float) -> Float) {
    @JvmField val offset = FloatCell(0f)
    @JvmField val lastVelocity = FloatCell(0f)
    fun targetFor(velocity: Float): Float = target(velocity)
}

class StateRef(@JvmField var state: DragState?)

class DragHandler(@JvmField val state: DragState)
