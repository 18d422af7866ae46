/*
 * Drives StateMachineLambda, a suspend lambda built from three captured values and a case number
 * and invoked with a receiver and a continuation. Done records how a case completed. Gate suspends
 * a case at a chosen point until the test resumes it. run starts a case and keeps a result that
 * was returned at once. The tests cover event emission, drag and scroll, bring-into-view queueing,
 * jobs, flow producers, back seeking, the global snapshot apply loop, a persistent store, node
 * hooks and scope actions. Globals such as Snapshots are restored at the end of the tests that
 * touch them.
 */
package app.coroutines

import app.coroutines2.MutableState
import bringintoview.ResponderNode
import channels.MessageChannel
import channels.ProducerCoroutine
import contexts.Context
import contexts.EmptyContext
import flows.ValueCollector
import flows.flowOf
import flows.put
import functions.FourArgSuspendAction
import functions.ThreeArgSuspendAction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import geometry.Bounds
import geometry.Position
import gestures.*
import input.PointerChange
import interactions.HoverEvent
import interactions.MutableEventSource
import interactions.PressEvent
import keys.PreferenceKey
import layout.CoordinatesNode
import navigation.BackStackEntry
import nodes.LifecycleNode
import nodes.NodeHook
import nodetasks.NodeTask
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import pointer.DetachedException
import pointer.PointerNode
import pointer.PointerScope
import repositories.PreferencesRepository
import runtime.FloatStateImpl
import runtime.LaunchedArgument
import runtime.ScopeAction
import runtime.ValueProducerScope
import snapshots.Snapshots
import storage.PersistentStore
import tasks.CancellableResume
import tasks.Disposable
import tasks.Job
import tasks.Scope
import transitions.SeekState
import transitions.TransitionHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Acts as the final continuation of a case. The calls count lets tests check that a case resumed
 * it exactly once, and result stays null while the case is suspended.
 */
class Done : Continuation<Any?> {
    var calls = 0
    var result: Result<Any?>? = null
    override val context get() = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) { calls++; this.result = result }
    /**
     * Fails with a null-pointer error while the case is still suspended, and rethrows the case's
     * exception when it failed.
     */
    val value get() = result!!.getOrThrow()
}

/** A suspension point: hold keeps the continuation, open resumes it. */
class Gate {
    /**
     * Holds only the most recently held continuation, so a second hold replaces the first.
     */
    var k: Continuation<Any?>? = null
    @Suppress("UNCHECKED_CAST")
    fun hold(c: Any?): Any? { k = c as Continuation<Any?>; return COROUTINE_SUSPENDED }
    /**
     * Resumes with Unit by default. It fails if nothing has been held.
     */
    fun open(v: Any? = Unit) = k!!.resume(v)
}

/** Starts a case with the receiver; a result returned at once is kept in Done without counting a call. */
fun run(a: Any?, b: Any?, c: Any?, case: Int, receiver: Any? = null) = Done().also {
    val r = StateMachineLambda(a, b, c, null, case).invoke(receiver, it)
    if (r !== COROUTINE_SUSPENDED) it.result = Result.success(r)
}

class StateMachineLambdaTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test fun emitThenDispose() {
        val source = MutableEventSource()
        val gate = Gate()
        source.collectors.add(ValueCollector { _, k -> gate.hold(k) })
        var disposed = 0
        // The collector suspends on the gate, so disposal must wait until the emission resumes.
        val d = run(source, PressEvent(), Disposable { disposed++ }, 0)
        assertEquals(0, disposed)
        gate.open()
        assertEquals(1, disposed)
        assertEquals(Unit, d.value)
        source.collectors.clear()
        // With no collectors the emission finishes at once, so case 1 completes and disposes
        // within the same call.
        assertEquals(Unit, run(source, HoverEvent(), Disposable { disposed++ }, 1).value)
        assertEquals(2, disposed)
    }

    @Test fun dragAndScroll() {
        val log = ArrayList<Any?>()
        val gate = Gate()
        val drag = DragState { log.add(it) }
        // Case 5 marks the drag in progress and holds the mutex while the action runs. The action
        // receives the drag scope.
        val d = run(drag, ScrollPriority.UserInput, TwoArgSuspendAction { s, k -> log.add(s); gate.hold(k) }, 5)
        assertEquals(listOf(drag.dragScope), log)
        assertTrue(drag.dragInProgress.value == true && drag.mutex.locked)
        // Failing the held action must propagate to the case and still clear the in-progress flag
        // and unlock the mutex.
        gate.k!!.resumeWithException(IllegalStateException("drag failed"))
        assertEquals("drag failed", d.result!!.exceptionOrNull()!!.message)
        assertFalse(drag.dragInProgress.value == true || drag.mutex.locked)

        val stopped = ThreeArgSuspendAction { _, speed, _ -> log.add(speed) }
        // With velocity (120, -40), the vertical node with the true flag reports 40, the negated
        // y. The horizontal node with the false flag reports 120.
        val v = VelocityMathHolder.pack(120f, -40f)
        run(null, DragNode(stopped, true, DragAxis.Vertical), DragStoppedEvent(v), 7, Scope())
        run(null, DragNode(stopped, false, DragAxis.Horizontal), DragStoppedEvent(v), 7, Scope())
        assertEquals(listOf(40f, 120f), log.takeLast(2))

        val pointer = object : PointerScope { override fun dragBy(pixels: Float) { log.add(pixels) } }
        val action = DragAction { cb, _ -> (cb as IndexedAction).invoke(3f) }
        // The action's callback drags by 3f, and the vertical node with the true flag turns that
        // into -3f on the pointer.
        run(null, action, DragNode(stopped, true, DragAxis.Vertical), 6, pointer)
        run(null, action, ScrollLogic { it * 2 }, 8, ScrollScope { log.add(it); it })
        val logic = ScrollLogic { log.add("scroll"); it }
        // Case 9 records the scope it runs in, and scrollBy passes through the logic's lambda,
        // which logs "scroll".
        run(null, logic, TwoArgSuspendAction { s, _ -> (s as ScrollScope).scrollBy(1f) }, 9, drag.dragScope)
        assertSame(drag.dragScope, logic.latestScope)
        // Case 10 hands the press action the position taken from the pointer change.
        run(ThreeArgSuspendAction { s, p, _ -> log.add(p) }, object : PressScope {}, PointerChange(5L), 10)
        run(null, ThreeArgSuspendAction { e, _, _ -> log.add(e) }, PointerNode("up"), 28, object : pointer.PointerInputScope {})
        assertEquals(listOf(-3f, 3f, "scroll", Position(5L), "up"), log.takeLast(5))

        val scope = Scope()
        assertEquals(Unit, run(TwoArgSuspendAction { a, _ -> log.add(a) }, "arg", scope, 26).value)
        // After running the action with its argument, case 26 cancels the scope's job with a
        // DetachedException.
        assertTrue(scope.job.cancelled is DetachedException)
    }

    @Test fun bringIntoView() {
        val scroller = BringIntoViewScroller(100f, 100f)
        val node = ResponderNode(scroller)
        // The 0 to 200 by 0 to 50 bounds don't fit the 100 by 100 viewport, so a scroll animation
        // starts and the request stays queued.
        val a = run(node, CoordinatesNode(true), input.BoundsProvider { Bounds(0f, 0f, 200f, 50f) }, 13)
        assertTrue(scroller.isAnimationRunning)
        val newer = Bounds(150f, 60f, 250f, 80f)
        // The newer bounds cover y 60 to 80 and don't overlap the first request, which is
        // cancelled and replaced in the queue.
        val b = run(node, CoordinatesNode(true), input.BoundsProvider { newer }, 13)
        assertTrue(a.result!!.exceptionOrNull() is CancellationException)
        val queue = scroller.requestHolder.requests.items
        assertEquals(listOf(newer), queue.map { it.currentBounds.invoke() })
        queue[0].continuation.resumeWith(Unit)
        assertEquals(Unit, b.value)
        // Small bounds inside the viewport complete at once.
        assertEquals(Unit, run(node, CoordinatesNode(true), input.BoundsProvider { Bounds(1f, 1f, 2f, 2f) }, 13).value)

        // A newer request that only partly overlaps an earlier one cancels it and all queued behind it,
        // also when the earlier one was already resumed and stays queued.
        val fresh = ResponderNode(BringIntoViewScroller(100f, 100f))
        val outer = run(fresh, CoordinatesNode(true), input.BoundsProvider { Bounds(0f, 0f, 200f, 50f) }, 13)
        val inner = run(fresh, CoordinatesNode(true), input.BoundsProvider { Bounds(150f, 10f, 180f, 20f) }, 13)
        run(fresh, CoordinatesNode(true), input.BoundsProvider { Bounds(140f, 5f, 250f, 80f) }, 13)
        assertTrue(outer.result!!.exceptionOrNull() is CancellationException)
        assertTrue(inner.result!!.exceptionOrNull() is CancellationException)
        // The served request's continuation is resumed before the next request arrives, so that
        // request finishes with Unit. The request queued behind it is cancelled.
        val served = run(fresh, CoordinatesNode(true), input.BoundsProvider { Bounds(0f, 0f, 200f, 50f) }, 13)
        val behind = run(fresh, CoordinatesNode(true), input.BoundsProvider { Bounds(150f, 10f, 180f, 20f) }, 13)
        fresh.scroller.requestHolder.requests.items[0].continuation.resumeWith(Unit)
        run(fresh, CoordinatesNode(true), input.BoundsProvider { Bounds(140f, 5f, 250f, 80f) }, 13)
        assertEquals(Unit, served.value)
        assertTrue(behind.result!!.exceptionOrNull() is CancellationException)
    }

    @Test fun joinThenRun() {
        val job = Job()
        val ran = ArrayList<Any?>()
        val scope = Scope()
        val d = Done()
        // This three-argument form waits for the job to finish before running the action with the
        // scope.
        StateMachineLambda(job, TwoArgSuspendAction { s, _ -> ran.add(s) }, null).invoke(scope, d)
        assertTrue(ran.isEmpty())
        job.finish(null)
        assertEquals(listOf(scope), ran)
        assertEquals(Unit, d.value)
    }

    @Test fun producers() {
        val producer = ValueProducerScope()
        val numbers = flowOf { it.put(1); it.put(2) }
        // Case 3 collects the flow into the producer, so the last value put, 2, remains.
        run(null, EmptyContext.INSTANCE, numbers, 3, producer)
        assertEquals(2, producer.value)
        val other = ValueProducerScope()
        // With a context other than the empty one, the collection still completes with Unit.
        assertEquals(Unit, run(null, object : Context {}, numbers, 3, other).value)
        assertEquals(2, other.value)

        val holder = TransitionHolder("a")
        run(null, holder, MutableState(), 22, producer)
        assertEquals("a", producer.value)
        holder.value = "b"
        // Changes reach the producer only after the global snapshot advances.
        Snapshots.advanceGlobalSnapshot()
        assertEquals("b", producer.value)

        val seen = ArrayList<Any?>()
        val join = FourArgSuspendAction { c, x, y, k -> (c as ValueCollector).emit("$x$y", k) }
        val later = MessageChannel()
        val d = Done()
        // The action runs only once every flow has a value, and then with each flow's latest one.
        // So the first flow's 1 is skipped and a single "2z" is emitted after the channel delivers
        // "z".
        StateMachineLambda(arrayOf(numbers, flowOf { it.put(later.take()) }), null, join).invoke(ValueCollector { v, _ -> seen.add(v) }, d)
        assertTrue(seen.isEmpty())
        later.trySend("z")
        assertEquals(listOf("2z"), seen)
        assertEquals(Unit, d.value)

        val source = MutableState(1)
        val gate = Gate()
        val scope = Scope()
        // Case 27 hands each new snapshot value to the action, which suspends on the gate.
        run(null, ZeroArgFunction { source.value }, TwoArgSuspendAction { v, k -> seen.add(v); gate.hold(k) }, 27, scope)
        source.value = 2
        Snapshots.advanceGlobalSnapshot()
        assertEquals(listOf(1, 2), seen.takeLast(2))
        // The value 2 cancels the child still running for 1, and the newest child stays active.
        assertNotNull(scope.job.children[0].cancelled)
        assertNull(scope.job.children[1].cancelled)
    }

    @Test fun seekAndPredictiveBack() {
        val seek = SeekState("home")
        val entries = listOf(BackStackEntry("a"), BackStackEntry("b"), BackStackEntry("c"))
        seek.mutex.locked = true
        val d = run(seek, MutableState(entries), FloatStateImpl(0.5f), 12)
        // The case waits on the locked mutex, so it has no result until the mutex is unlocked.
        assertNull(d.result)
        seek.mutex.unlock(null)
        assertEquals(Unit, d.value)
        // With three entries, the target becomes entries[1] and the fraction is taken from the
        // float state.
        assertSame(entries[1], seek.targetState.value)
        assertEquals(0.5f, seek.fraction)
        assertEquals(Unit, run(seek, MutableState(entries.take(1)), FloatStateImpl(0.2f), 12).value)
        // With a single entry, the case completes but leaves the fraction unchanged.
        assertEquals(0.5f, seek.fraction)

        val waiter = Done()
        // getResult puts the pending continuation into its suspended state, so that case 25 can
        // resume it.
        seek.pendingContinuation = CancellableResume(1, waiter).also { it.getResult() }
        // Case 25 settles on the target: it moves current state to "b", resumes the waiter with
        // that entry, clears the pending continuation and unlocks the mutex.
        assertEquals(Unit, run(null, null, seek, 25).value)
        assertEquals("b", (seek.currentState as BackStackEntry).route)
        assertSame(entries[1], waiter.value)
        assertNull(seek.pendingContinuation)
        assertFalse(seek.mutex.locked)
    }

    @Test fun globalSnapshotApplyLoop() {
        val inbox = MessageChannel()
        val applied = ArrayList<Set<Any>>()
        val observer: (Set<Any>) -> Unit = { applied.add(it) }
        // Advancing before the observer is added keeps earlier writes out of applied, so it sees
        // only the state written below.
        Snapshots.advanceGlobalSnapshot()
        Snapshots.applyObservers.add(observer)
        val d = run(null, null, inbox, 19)
        val state = MutableState()
        state.value = 1
        // Each message applies the global snapshot. Observers receive the modified set, and the
        // modifications are then cleared.
        inbox.trySend(Unit)
        assertEquals(listOf(setOf<Any>(state)), applied)
        assertNull(Snapshots.globalSnapshot.modified)
        inbox.close(null)
        assertEquals(Unit, d.value)
        // The observer list is global, so leaving the observer in place would affect later tests.
        Snapshots.applyObservers.remove(observer)
    }

    @Test fun persistentStore() {
        val file = tmp.newFile("prefs")
        // The file is removed so the store starts with no saved data.
        file.delete()
        val store = PersistentStore(file, Scope())
        val key = PreferenceKey("count")
        val edit = run(PreferencesRepository(store), key, 7L, 18)
        // The edit writes the value and returns the new map.
        assertEquals(mapOf(key to 7L), edit.value)

        val read = PersistentStore(file, Scope())
        val values = ArrayList<Any?>()
        // A second store over the same file sees the persisted value. Collecting through case 14
        // adds one collector.
        val d = run(null, null, read, 14, ValueCollector { v, _ -> values.add(v) })
        assertEquals(listOf(mapOf(key to 7L)), values)
        assertEquals(1, read.collectors)
        run(PreferencesRepository(read), key, null, 18)
        assertEquals(listOf(mapOf(key to 7L), emptyMap<Any, Any>()), values)
        // Removing the key emits an empty map, and the collection stays suspended for further
        // changes.
        assertNull(d.result)
    }

    @Test fun nodeTaskHooks() {
        val start = Gate()
        val end = Gate()
        val node = LifecycleNode(NodeHook { start.hold(it) }, NodeHook { end.hold(it) })
        // Case 21 runs the start hook, then the task, then the end hook, and suspends on each
        // hook.
        val d = run(null, node, NodeTask { _, _ -> throw IllegalStateException("task failed") }, 21)
        start.open()
        assertNull(d.result)
        end.open()
        assertEquals(1, d.calls)
        // The task's failure reaches the continuation only after the end hook has run, and only
        // once.
        assertEquals("task failed", d.result!!.exceptionOrNull()!!.message)
        // A null start hook is skipped, so only the end hook suspends.
        val ok = run(null, LifecycleNode(null, NodeHook { end.hold(it) }), NodeTask { _, _ -> Unit }, 21)
        end.open()
        assertEquals(1, ok.calls)
        assertEquals(Unit, ok.value)
    }

    @Test fun actionWithResult() {
        val args = ArrayList<Any?>()
        val arg = LaunchedArgument()
        // Case 2 discards the action's result "done" and completes with Unit.
        assertEquals(Unit, run(null, ScopeAction { s, a, _ -> args.add(a); "done" }, arg, 2, Scope()).value)
        val gate = Gate()
        val d = run(null, ScopeAction { _, _, k -> gate.hold(k) }, arg, 2, Scope())
        assertNull(d.result)
        gate.open()
        // The case waits for a suspended action and completes with Unit after it resumes.
        assertEquals(Unit, d.value)
        assertEquals(listOf(arg), args)
    }
}
