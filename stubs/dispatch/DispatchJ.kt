// Stand-in for the UI library's posted runnable that shows the soft keyboard for a view.
package dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val view = target as View
        (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
    }
}
