// Stand-in for the window-layout backend: holds the registered layout callbacks.
package backends

import android.app.Activity
import java.util.concurrent.Executor

class LayoutBackend {
    @JvmField val callbacks = LinkedHashMap<Any, Activity>()
    fun registerLayoutChangeCallback(activity: Activity, executor: Executor, consumer: Any) { callbacks[consumer] = activity }
    fun unregisterLayoutChangeCallback(consumer: Any) { callbacks.remove(consumer) }
}
