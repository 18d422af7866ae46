// Stand-in for the text context-menu data nodes.
package menunodes

import node.TraversableNode
import platform.TraverseKeys

class MenuDataNode(parent: TraversableNode?, @JvmField val onBuild: (Any?, Any?) -> Any?) : TraversableNode(parent, TraverseKeys.dataNodeKey)

class MenuTraverseNode(@JvmField val data: Any?) : TraversableNode(null, TraverseKeys.dataNodeKey)
