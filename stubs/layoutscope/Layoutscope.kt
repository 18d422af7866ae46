// Stand-in for the UI layout scopes: column/row, box and insets.
package layoutscope

typealias LayoutScope = scope.LayoutScope
interface BoxLayoutScope
interface InsetsScope
