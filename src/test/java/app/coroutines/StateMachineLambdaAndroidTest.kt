/*
 * Robolectric tests for the StateMachineLambda cases that need Android or the file system. They
 * use the run helper from StateMachineLambdaTest. Case 16 watches a file's directory and sends one
 * signal at the start plus one for each change to that file. Case 17 forwards window layout values
 * from a backend consumer into a channel until the channel closes. Case 20 registers an
 * attribution source and completes at once.
 */
package app.coroutines

import android.app.Activity
import android.net.Uri
import android.view.KeyEvent
import backends.LayoutBackend
import channels.ProducerCoroutine
import functions.OneArgFunction
import futures.AttributionApi
import futures.MeasurementFutures
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.FileWatcher
import windowinfo.WindowTracker
import java.io.File
import java.nio.file.Files
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class StateMachineLambdaAndroidTest {
    @Test fun fileWatchSignalsChangesOfTheWatchedFileOnly() {
        val dir = Files.createTempDirectory("watch").toFile()
        val file = File(dir, "prefs").apply { writeText("a") }
        val producer = ProducerCoroutine()
        // Starting the case registers a watcher for the file's directory, keyed by its canonical
        // path.
        val watched = run(null, null, file, 16, producer)
        val watcher = FileWatcher.watchers[dir.canonicalPath]!!
        val names = ArrayList<Any?>()
        val recorder = OneArgFunction { names.add(it) }
        // The watcher delivers events on its own thread, so callbacks are changed only under the
        // shared lock.
        synchronized(FileWatcher.lock) { watcher.callbacks.add(recorder) }
        // A change to a neighbouring file reaches the raw callbacks but must not signal the
        // producer.
        File(dir, "other").writeText("b")
        file.writeText("c")
        // File-system events arrive asynchronously, so the loop polls for up to 10 seconds until
        // the watched name has been seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(FileWatcher.lock) { "prefs" !in names } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        synchronized(FileWatcher.lock) {
            watcher.callbacks.remove(recorder)
            var signals = 0
            // This drains the channel, counting signals until poll fails on an empty channel.
            while (runCatching { producer.channel.poll() }.isSuccess) signals++
            assertTrue("other" in names)
            // The expected count is one signal sent when watching starts plus one for each event
            // on the watched file. The event on the other file adds nothing.
            assertEquals(1 + names.count { it == "prefs" }, signals)
            assertTrue(signals >= 2)
        }
        // Closing the channel ends the case with Unit and removes the directory's watcher from the
        // shared map.
        producer.channel.close(null)
        assertEquals(Unit, watched.value)
        assertNull(FileWatcher.watchers[dir.canonicalPath])
    }

    @Test fun windowLayoutInfo() {
        val backend = LayoutBackend()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val producer = ProducerCoroutine()
        val d = run(null, WindowTracker(backend), activity, 17, producer)
        // The case registers exactly one consumer, tied to the activity it was given.
        val (consumer, registered) = backend.callbacks.entries.single()
        assertSame(activity, registered)
        @Suppress("UNCHECKED_CAST") (consumer as Consumer<Any?>).accept("layout")
        assertEquals("layout", producer.channel.poll())
        // Closing the channel unregisters the consumer from the backend.
        producer.channel.close(null)
        assertEquals(Unit, d.value)
        assertTrue(backend.callbacks.isEmpty())
    }

    @Test fun attributionSource() {
        val api = AttributionApi()
        val uri = Uri.parse("https://example.test/source")
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        // The case completes without suspending and passes the URI and the event to the API as a
        // single pair.
        assertEquals(Unit, run(MeasurementFutures(api), uri, event, 20).value)
        assertEquals(listOf(uri to event), api.sources)
    }
}
