// Stand-in for a UI node with suspending start and end hooks.
package nodes

import kotlin.coroutines.Continuation

fun interface NodeHook { fun invoke(cont: Continuation<Any?>): Any? }

class LifecycleNode(@JvmField val onStart: NodeHook?, @JvmField val onEnd: NodeHook?)
