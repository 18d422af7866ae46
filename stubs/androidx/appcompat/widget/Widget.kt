// Stand-in for the appcompat widget saved state; the app-compat widget library's menu hover listener.
package androidx.appcompat.widget

import android.os.Parcel

class AppCompatSpinner {
    /**
     * mShowDropdown is not read from the parcel here.
     */
    class SavedState(@JvmField val source: Parcel) {
        @JvmField var mShowDropdown = false
    }
}

interface MenuItemHoverListener {
    fun onItemHoverEnter(menu: menus.BuiltMenu, item: menus.BuiltMenuItem?)
    fun onItemHoverExit(menu: menus.BuiltMenu, item: android.view.MenuItem?)
}
