package app.coroutines

import android.app.Activity
import android.net.Uri
import android.view.KeyEvent
import backends.LayoutBackend
import channels.ProducerCoroutine
import futures.AttributionApi
import futures.MeasurementFutures
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import windowinfo.WindowTracker
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class StateMachineLambdaAndroidTest {
    @Test fun g9WindowLayoutInfo() {
        val backend = LayoutBackend()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val producer = ProducerCoroutine()
        val d = run(null, WindowTracker(backend), activity, 17, producer)
        val (consumer, registered) = backend.callbacks.entries.single()
        assertSame(activity, registered)
        @Suppress("UNCHECKED_CAST") (consumer as Consumer<Any?>).accept("layout")
        assertEquals("layout", producer.channel.poll())
        producer.channel.close(null)
        assertEquals(Unit, d.value)
        assertTrue(backend.callbacks.isEmpty())
    }

    @Test fun g10AttributionSource() {
        val api = AttributionApi()
        val uri = Uri.parse("https://example.test/source")
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        assertEquals(Unit, run(MeasurementFutures(api), uri, event, 20).value)
        assertEquals(listOf(uri to event), api.sources)
    }
}
