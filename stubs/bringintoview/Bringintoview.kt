// Stand-in for the bring-into-view responder node and its bounds lambda.
package bringintoview

import functions.ZeroArgFunction
import gestures.BringIntoViewScroller
import input.BoundsProvider
import layout.CoordinatesNode

class ResponderNode(@JvmField val scroller: BringIntoViewScroller)

/** The child's bounds while its node is attached, else null. */
class BoundsLambda(private val responder: ResponderNode, private val node: CoordinatesNode, private val provider: BoundsProvider) : ZeroArgFunction {
    override fun invoke(): Any? = if (node.attached) provider.invoke() else null
}
