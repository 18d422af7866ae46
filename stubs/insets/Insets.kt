// Stand-in for the core library's window insets and their listener.
package insets

import android.view.View

data class WindowInsetsSnapshot(@JvmField val top: Int)

interface InsetsListener { fun onApplyWindowInsets(view: View?, insets: WindowInsetsSnapshot?): WindowInsetsSnapshot? }
