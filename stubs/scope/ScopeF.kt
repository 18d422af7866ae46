// Stand-in for the subcomposition node's data: its current scope and a count it holds.
package scope

class ScopeHolder(@JvmField var current: Any?)
class Count(@JvmField var value: Int)
