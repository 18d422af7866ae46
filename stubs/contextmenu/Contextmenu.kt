// Stand-in for the text context menu's content builder: the entries added in order.
package contextmenu

class MenuContent { @JvmField val items = ArrayList<Any?>() }
