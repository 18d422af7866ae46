// Stand-in for a flow-backed state whose trigger value is set to signal a change.
package flow

class FlowState(@JvmField val trigger: MutableValue)
