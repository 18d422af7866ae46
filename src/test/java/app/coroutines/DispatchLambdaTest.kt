/*
 * JVM tests for the DispatchLambda cases that work without Android. Cases 0 and 3 emit exit and
 * end events for any cause, and cases 1 and 2 draw content before a path. Case 4 reports a read to
 * an observer and to an optional listener, and case 5 shuts down a composition runner. Cases 7 to
 * 10 handle scroll requests, drag velocity, scroll dispatch and pending scroll deltas. Each lambda
 * is built and invoked at once, and the test checks the side effects recorded on plain test
 * objects.
 */
package app.coroutines

import app.functions.*
import basics.*
import canvas.*
import composition.*
import drawing.*
import geometry.PackedVectors.pack
import graphics.*
import interactions.*
import java.util.concurrent.*
import lambdas.*
import nodegraph.*
import org.junit.Assert.*
import org.junit.Test
import pullstate.*
import requests.*
import support.*

class DispatchLambdaTest {
    // x reinterprets the high 32 bits of a packed pair as a float and y the low 32 bits. For
    // pack(3f, -1f), x gives 3f and y gives -1f.
    private fun x(v: Long) = Float.fromBits((v shr 32).toInt())
    private fun y(v: Long) = Float.fromBits(v.toInt())

    @Test
    fun exitAndEndEventsAreEmittedForAnyCause() {
        val source = EventSourceImpl()
        val seen = ArrayList<Any?>()
        source.collectors.add(flows.ValueCollector { e, _ -> seen.add(e) })
        val press = PressEvent()
        val exit = ExitEvent()
        val end = EndEvent()
        // The top-level run helper drives state-machine case 0. The collector returns at once
        // instead of suspending, so the press event is emitted first and the disposable is
        // released.
        app.coroutines.run(source, press, tasks.Disposable { }, 0)
        // Case 0 still emits the exit event when the cause is null, and it returns UnitValue.
        assertSame(UnitValue, DispatchLambda(0, source, exit).invoke(null))
        // Case 3 emits the end event even when it is given an exception as the cause.
        DispatchLambda(3, source, end).invoke(RuntimeException())
        assertEquals(listOf(press, exit, end), seen)
    }

    @Test
    fun contentIsDrawnBeforeThePath() {
        val scope = NodeDrawScope(CanvasScope(CanvasContext(ArrayList(), 0L)))
        val path = ShapePath()
        val outline = PathOutline(ShapePath())
        val fill = SolidFill(1L)
        // Both cases emit content first and then one path op. Case 1 draws the path itself, while
        // case 2 draws the outline's path with the same fill.
        DispatchLambda(1, path, fill).invoke(scope)
        DispatchLambda(2, outline, fill).invoke(scope)
        assertEquals(listOf("content", listOf("path", path, fill, 0f, null), "content", listOf("path", outline.path, fill, 0f, null)), scope.ops)
    }

    @Test
    fun readsReachTheObserverAndAnOptionalListener() {
        val reads = ArrayList<Any?>()
        // With a listener, the observer is called before the listener. With a null listener, only
        // the observer is called and nothing fails.
        DispatchLambda(4, ReadObserver { reads.add("o$it") }, ValueListener { reads.add("l$it") }).invoke(1)
        DispatchLambda(4, ReadObserver { reads.add("o$it") }, null).invoke(2)
        assertEquals(listOf("o1", "l1", "o2"), reads)
    }

    @Test
    fun runnerEndStoresTheCloseCauseAndShutsDown() {
        val runner = CompositionRunner(RunState.ShuttingDown)
        val close = IllegalStateException()
        val cause = RuntimeException()
        // The runner stores the close exception as closeCause, attaches the cause to it as
        // suppressed, and moves to ShutDown.
        DispatchLambda(5, runner, close).invoke(cause)
        assertSame(close, runner.closeCause)
        assertEquals(RunState.ShutDown, runner.stateFlow.value)
        assertEquals(listOf(cause), close.suppressed.toList())
        val other = IllegalStateException()
        // A CancellationException cause is not attached as suppressed.
        DispatchLambda(5, CompositionRunner(RunState.Idle), other).invoke(CancellationException())
        assertEquals(0, other.suppressed.size)
        val bare = CompositionRunner(RunState.Idle)
        // With both the close exception and the cause null, the runner still reaches ShutDown.
        DispatchLambda(5, bare, null).invoke(null)
        assertEquals(RunState.ShutDown, bare.stateFlow.value)
    }

    @Test
    fun scrollAndDragPlumbing() {
        val queue = RequestQueue()
        val request = ScrollRequest()
        queue.items.add(request)
        // Case 7 takes the finished request out of the queue, leaving it empty.
        DispatchLambda(7, queue, request).invoke(null)
        assertEquals(0, queue.items.size)

        // The ref starts out empty and is filled after the state is built, because DragState needs
        // the ref before the state exists.
        val ref = StateRef(null)
        val state = DragState(ref) { it * 10f }
        ref.state = state
        // A nonzero starting velocity lets the test prove that the case resets it.
        state.lastVelocity.set(5f)
        // The horizontal node reads x = 3f, the state's lambda multiplies it to 30f, and the true
        // flag flips the sign to give -30f.
        DispatchLambda(8, DragHandler(state), DragNode(Axis.Horizontal, true)).invoke(VelocityEvent(pack(3f, -1f), false))
        assertEquals(-30f, state.offset.value, 0f)
        assertEquals(0f, state.lastVelocity.value, 0f)
        DispatchLambda(8, DragHandler(state), DragNode(Axis.Vertical, false)).invoke(VelocityEvent(pack(3f, -1f), false))
        // The vertical node reads y = -1f, which gives -10f with no flip. The result is -10 rather
        // than -40, so the offset is replaced on each event, not added to.
        assertEquals(-10f, state.offset.value, 0f)

        val sent = ArrayList<List<Any>>()
        val dispatcher = ScrollDispatcher()
        dispatcher.connection = ScrollDispatcher.Connection { source, amount -> sent.add(listOf(source, x(amount), y(amount))) }
        DispatchLambda(9, dispatcher, ScrollingNode(Axis.Vertical)).invoke(VelocityEvent(pack(3f, -1f), true))
        DispatchLambda(9, dispatcher, ScrollingNode(Axis.Horizontal)).invoke(VelocityEvent(pack(3f, -1f), false))
        // Float equality compares bits, so -0f differs from 0f here. The vertical case with the
        // true flag sends x zeroed and negated as -0f and y negated to 1f, while the horizontal
        // case sends (3f, 0f).
        assertEquals(listOf(listOf(1, -0f, 1f), listOf(1, 3f, 0f)), sent)

        val reader = StateReader()
        reader.pendingDelta = 4f
        val got = ArrayList<Any?>()
        // The step passes the pending delta to the function, which then adds 1. The second call
        // receives 1f rather than 5f, so the reader clears the pending delta before calling the
        // function.
        val step = DispatchLambda(10, reader, OneArgFunction { got.add(it); reader.pendingDelta += 1f })
        step.invoke(0L)
        step.invoke(0L)
        assertEquals(listOf(4f, 1f), got)
    }
}
