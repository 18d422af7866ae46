// Stand-in for the lifecycle effect's observer: on start it runs the effect and keeps its stop effect, on stop it runs that.
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import events.EventSource
import functions.OneArgFunction
import functions.ZeroArgFunction
import kotlin.jvm.internal.Ref

class LifecycleWatcher(private val scope: EventSource?, private val result: Ref.ObjectRef<Any?>, private val onStart: OneArgFunction?, kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> result.element = onStart?.invoke(scope)
            Lifecycle.Event.ON_STOP -> (result.element as ZeroArgFunction?)?.invoke()
        }
    }
}
