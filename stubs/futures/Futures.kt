// Stand-in for the measurement (attribution) API: registering a source records it.
package futures

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation

class AttributionApi {
    @JvmField val sources = ArrayList<Pair<Uri, InputEvent?>>()
    /**
     * Only records the source and returns at once, unlike the platform API, which sends the
     * registration to the system.
     */
    fun registerSource(uri: Uri, event: InputEvent?, cont: Continuation<Any?>): Any? { sources.add(uri to event); return Unit }
}

class MeasurementFutures(@JvmField val api: AttributionApi)
