// Stand-in for the undo manager's stack entry: a value and the entry below it.
package stack

class StackNode(kind: Int, @JvmField val next: Any?, @JvmField val value: Any?)
