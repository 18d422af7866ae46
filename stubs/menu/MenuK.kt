// Stand-in for the text context menu: a labelled item (LabeledMenuItem is the same type as MenuItem).
package menu

class MenuItem(@JvmField val key: Any?, @JvmField val label: String, @JvmField val iconRes: Int, @JvmField val onClick: Any?) : MenuEntry

typealias LabeledMenuItem = MenuItem
