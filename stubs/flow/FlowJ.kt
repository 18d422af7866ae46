// Stand-in for the coroutines library's mutable state flow (holds its value).
package flow

class MutableValue(@JvmField var value: Any?)

object StateFlows { @JvmStatic fun mutable(initial: Any?) = MutableValue(initial) }
