// Stand-in for the app-compat widget library's menu hover listener.
package androidx.appcompat.widget

interface MenuItemHoverListener {
    fun onItemHoverEnter(menu: menus.BuiltMenu, item: menus.BuiltMenuItem?)
    fun onItemHoverExit(menu: menus.BuiltMenu, item: android.view.MenuItem?)
}
