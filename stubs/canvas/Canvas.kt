// Stand-in for the UI renderer's draw context and canvas: canvas calls are recorded in the op list.
package canvas

import drawing.TransformHolder

class CanvasContext(@JvmField val ops: MutableList<Any?>, var size: Long) {
    @JvmField val transform = TransformHolder(this)
    private val canvas = RecordingCanvas(ops)
    fun canvas(): RecordingCanvas = canvas
}

class RecordingCanvas(@JvmField val ops: MutableList<Any?>) {
    fun save() { ops.add("save") }
    fun restore() { ops.add("restore") }
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) { ops.add(listOf("clip", left, top, right, bottom)) }
}
