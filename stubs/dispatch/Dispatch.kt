// Stand-in for the UI library's posted runnable that shows the soft keyboard for a view; the UI runtime's snapshot-observer task: sends notifications until no changes are left.
package dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.snapshots.SnapshotStateObserver

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val view = target as View
        (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
    }
}

class ObserverLambdaDispatcher(@JvmField val observer: SnapshotStateObserver, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        do observer.sendNotifications() while (observer.drainChanges())
    }
}
