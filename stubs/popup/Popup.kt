// Stand-in for the popup layout: the coordinates it is anchored to and its measured content size.
package popup

import layout.CoordinatesNode

class Popup {
    @JvmField var anchor: CoordinatesNode? = null
    @JvmField var popupContentSize: Any? = null
    companion object { @JvmStatic fun findMenu(popup: Popup) = popup.anchor }
}
