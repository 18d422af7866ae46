// Stand-in for the context-menu UI scope: the items and separators added, in order.
package menuui

import functions.ZeroArgFunction

class MenuUiItem(@JvmField val label: Any?, @JvmField val icon: Any?, @JvmField val onClick: ZeroArgFunction)

class MenuScopeBuilder {
    @JvmField val entries = ArrayList<Any?>()

    companion object {
        @JvmStatic fun item(builder: MenuScopeBuilder, label: Any?, icon: Any?, onClick: ZeroArgFunction, mask: Int) { builder.entries.add(MenuUiItem(label, icon, onClick)) }
    }
}

object Separators { @JvmField val DIVIDER = Any() }
