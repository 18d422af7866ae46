// Stand-in for the text context menu's icon content: holds its source (item, drawable or action).
package menuicons

class MenuIcon(@JvmField val source: Any?, @JvmField val kind: Int)
