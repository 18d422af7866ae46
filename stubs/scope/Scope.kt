// Stand-in for the subcomposition node's data: its current scope and a count it holds; UI content scopes; the UI scaffold content scope.
package scope

class ScopeHolder(@JvmField var current: Any?)
class Count(@JvmField var value: Int)

interface FormScope
interface LayoutScope

interface ContentScope
