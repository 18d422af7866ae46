// Stand-in for a task run on a UI node.
package nodetasks

import kotlin.coroutines.Continuation

fun interface NodeTask { fun run(node: Any?, cont: Continuation<Any?>): Any? }
