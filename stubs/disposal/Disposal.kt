// Stand-in for the UI runtime's dispose results: the target and which dispose action applies to it.
package disposal

class DisposeAction(@JvmField val target: Any?, @JvmField val kind: Int)
