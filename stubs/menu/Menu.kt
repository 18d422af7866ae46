// Stand-in for the text context menu: its entries (items, classified items, the divider), keys, state and session; the text context-menu builder scope; the text context menu: a labelled item (LabeledMenuItem is the same type as MenuItem).
package menu

import android.view.textclassifier.TextClassification

interface MenuEntry

class ClassifiedItem(@JvmField val classification: TextClassification, @JvmField val actionIndex: Int) : MenuEntry

class MenuDivider private constructor() : MenuEntry { companion object { @JvmField val INSTANCE = MenuDivider() } }

object MenuKeys {
    @JvmField val CUT = Any()
    @JvmField val COPY = Any()
    @JvmField val PASTE = Any()
    @JvmField val SELECT_ALL = Any()
    @JvmField val AUTOFILL = Any()
}

class MenuState(@JvmField val items: List<MenuEntry>)

class MenuSession {
    @JvmField var closed = false
    fun close() { closed = true }
}

class MenuScope

class MenuItem(@JvmField val key: Any?, @JvmField val label: String, @JvmField val iconRes: Int, @JvmField val onClick: Any?) : MenuEntry

typealias LabeledMenuItem = MenuItem
