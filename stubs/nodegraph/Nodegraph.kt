// Stand-in for the UI node graph: nodes found by their tag; the UI node graph's content draw scope: drawing the content is recorded with the other ops.
package nodegraph

import drawing.CanvasScope
import drawing.PaintScope

interface TaggedNode

class NodeDrawScope(@JvmField val canvasScope: CanvasScope) : PaintScope {
    override val ops: MutableList<Any?> get() = canvasScope.drawContext.ops
    fun drawContent() { ops.add("content") }
}
