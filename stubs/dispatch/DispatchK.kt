// Stand-in for the UI runtime's snapshot-observer task: sends notifications until no changes are left.
package dispatch

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class ObserverLambdaDispatcher(@JvmField val observer: SnapshotStateObserver, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        do observer.sendNotifications() while (observer.drainChanges())
    }
}
