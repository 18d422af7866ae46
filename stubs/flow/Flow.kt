// Stand-in for a flow-backed state whose trigger value is set to signal a change; the coroutines library's mutable state flow (holds its value).
package flow

class FlowState(@JvmField val trigger: MutableValue)

class MutableValue(@JvmField var value: Any?)

object StateFlows { @JvmStatic fun mutable(initial: Any?) = MutableValue(initial) }
