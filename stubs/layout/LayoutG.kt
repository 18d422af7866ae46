// Stand-in for the UI layout runtime: a node's coordinates and the layout scopes content runs in.
package layout

class CoordinatesNode(@JvmField var attached: Boolean) { fun isAttached() = attached }
interface BoxLayoutScope
interface ColumnLayoutScope
interface ContentScope
interface RowLayoutScope
