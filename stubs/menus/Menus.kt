// Stand-in for the app-compat menu internals: built menus, shown menus, the cascading popup.
package menus

import android.os.Handler

open class BuiltMenu

open class BuiltMenuItem

class ShownMenuInfo(@JvmField val menu: BuiltMenu)

class CascadingPopup(@JvmField val hoverHandler: Handler) { @JvmField val showingMenus = ArrayList<ShownMenuInfo>() }
