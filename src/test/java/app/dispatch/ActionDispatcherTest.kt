/*
 * ActionDispatcher is built from a target object and an integer kind and invoked with no argument;
 * each test passes a target that fits a kind and asserts on the value returned or on the changes
 * to that target. Kinds 0, 9, 10, 17, 18 and 19 cover snapshot apply and layout or positioning
 * work, 2 and 3 input method lookups for a view, and 6 and 11 the preferences file registry and
 * extension check. The other kinds cover small state updates, cleanup and lifecycle callbacks.
 * Every test builds fresh targets, so the only state shared across tests is the global snapshot
 * observer list, which the first test cleans up, and PathRegistry.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.coroutines2.MutableState
import editor.ConnectionHolder
import flow.FlowState
import flow.MutableValue
import hosting.Host
import hosting.Pending
import hosting.Provider
import hosting.SlotMap
import input.Holder
import kotlin.jvm.internal.Ref
import layout.CoordinatesNode
import layout.LayoutNode
import layout.PlaceState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import popup.Popup
import positioning.PositionTask
import registry.PathRegistry
import render.Renderer
import scope.Count
import scope.ScopeHolder
import slots.Slot
import slots.Source
import tracking.ComposeHost
import tracking.HostState
import tracking.Tracker
import values.Value
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The result of invoke is passed back as is, so kinds that only cause side effects are
     * asserted through the target instead.
     */
    private fun run(target: Any, kind: Int) = ActionDispatcher(target, kind).invoke()

    @Test
    fun layoutAndPositionHousekeeping() {
        // applied collects every set handed to the apply observer, so one equality check proves
        // that exactly one apply happened and that it held only the written state.
        val applied = ArrayList<Set<Any>>()
        val observer: (Set<Any>) -> Unit = { applied += it }
        // Advancing before the observer is added keeps earlier pending writes out of applied.
        snapshots.Snapshots.advanceGlobalSnapshot()
        snapshots.Snapshots.applyObservers.add(observer)
        val state = MutableState(1)
        // The write stays pending in the global snapshot until kind 0 applies it and then calls
        // measureAndLayout exactly once.
        state.value = 2
        var measured = 0
        run(object : Owner { override fun measureAndLayout() { measured++ } }, 0)
        // applyObservers is global, so the observer has to come off before other tests write
        // state.
        snapshots.Snapshots.applyObservers.remove(observer)
        assertEquals(listOf(setOf<Any>(state)), applied)
        assertEquals(1, measured)

        // The three calls below change only count and placeholder. With count 1 and no
        // placeholder, kind 9 marks both pending entries stale and requests a relayout. With a
        // placeholder it requests a remeasure instead, and with count 2 it changes nothing.
        fun host(count: Int, placeholder: Any?): Pair<Host, List<Pending>> {
            val node = LayoutNode().apply { data = ScopeHolder(Count(count)); this.placeholder = placeholder }
            val pending = List(2) { Pending(MutableState(true)) }
            val map = SlotMap().apply { pending.forEach { add(it) } }
            return Host(node, map, 2) to pending
        }
        val (relayout, marked) = host(1, null)
        run(Provider { relayout }, 9)
        assertTrue(marked.all { it.stale } && relayout.node.layoutPending && !relayout.node.coordinator.remeasurePending)
        val (remeasure, _) = host(1, "placeholder")
        run(Provider { remeasure }, 9)
        assertTrue(remeasure.node.coordinator.remeasurePending && !remeasure.node.layoutPending)
        val (steady, unmarked) = host(2, null)
        run(Provider { steady }, 9)
        assertTrue(unmarked.none { it.stale } && !steady.node.layoutPending)

        // The placement is set so that kind 10 has one to mark dirty while it also invalidates the
        // measurement.
        val node = LayoutNode().apply { coordinator.placement = PlaceState() }
        run(node, 10)
        assertTrue(node.coordinator.measurement.invalidated && node.coordinator.placement!!.dirty)

        // Kind 17 returns true while the anchor is attached and returns false once that same
        // anchor is detached.
        val popup = Popup().apply { anchor = CoordinatesNode(true); popupContentSize = 5L }
        assertEquals(true, run(popup, 17))
        popup.anchor!!.attached = false
        assertEquals(false, run(popup, 17))

        val renderer = Renderer()
        run(renderer, 18)
        assertEquals(1, renderer.flushes)

        // The callback reads pending while it runs and sees null, so kind 19 clears the request
        // before it runs the callbacks.
        val task = PositionTask().apply { pending = "request" }
        val seen = ArrayList<Any?>()
        task.callbacks.add { seen += task.pending }
        run(task, 19)
        assertEquals(listOf<Any?>(null), seen)
    }

    @Test
    fun inputMethodManagerAndConnectionForAView() {
        val view = View(app)
        // Kind 2 returns the application's own InputMethodManager for the held view, and kind 3
        // creates a BaseInputConnection for it.
        assertSame(app.getSystemService(InputMethodManager::class.java), run(Holder(view), 2))
        assertTrue(run(ConnectionHolder(view), 3) is BaseInputConnection)
    }

    @Test
    fun smallValueStateAndCleanupCallbacks() {
        // Kind 1 writes Unit into the trigger, so starting from null shows that it ran.
        val trigger = MutableValue(null)
        run(FlowState(trigger), 1)
        assertEquals(Unit, trigger.value)
        assertEquals("slot", run(Slot("slot"), 4))
        assertEquals("read", run(Source { "read" }, 5))
        var disposed = false
        run(ui.Disposable { disposed = true }, 7)
        assertTrue(disposed)
        var stops = 0
        // Kind 8 stops the job only when the Pending's state is true, so these two calls add up to
        // one stop.
        run(Pending(MutableState(true)).apply { job = hosting.Stoppable { stops++ } }, 8)
        run(Pending(MutableState(false)).apply { job = hosting.Stoppable { stops++ } }, 8)
        assertEquals(1, stops)
        val scope = ui.CoroutineScope()
        run(Tracker(scope), 12)
        assertTrue(scope.cancelled)
        assertEquals(Unit, run(Any(), 13))
        // On the first run, kind 14 marks the store entered and everEntered without logging.
        // Running it again with entered reset while everEntered stays true writes one entry under
        // the "Logs" tag.
        val store = androidx.lifecycle.ManagedValuesStore()
        run(ComposeHost(HostState(store)), 14)
        assertTrue(store.entered && store.everEntered)
        assertTrue(ShadowLog.getLogsForTag("Logs").isEmpty())
        store.entered = false
        run(ComposeHost(HostState(store)), 14)
        assertEquals(1, ShadowLog.getLogsForTag("Logs").size)
        var ran = false
        // Kind 15 invokes the function held in the ObjectRef's element.
        run(Ref.ObjectRef<Any?>().apply { element = { ran = true } }, 15)
        assertTrue(ran)
        val value = Value()
        // Kind 16 returns its target unchanged.
        assertSame(value, run(value, 16))
    }

    @Test
    fun preferencesFileRegistryAndExtensionCheck() {
        // The path is relative to the working directory, and kind 6 removes its absolute form from
        // PathRegistry.
        val file = File("settings.preferences_pb")
        PathRegistry.entries.add(file.absolutePath)
        run(file, 6)
        assertFalse(PathRegistry.entries.contains(file.absolutePath))
        // Kind 11 calls the function and returns the absolute file only when the extension is
        // preferences_pb. Otherwise it throws IllegalStateException naming the file and the
        // required extension.
        assertEquals(file.absoluteFile, run(functions.ZeroArgFunction { file }, 11))
        val wrong = assertThrows(IllegalStateException::class.java) { run(functions.ZeroArgFunction { File("settings") }, 11) }
        assertEquals("File extension for file: settings does not match required extension for Preferences file: preferences_pb", wrong.message)
    }
}
