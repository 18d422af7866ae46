/*
 * Robolectric tests that build DispatchFunction from a receiver and an integer, then check what
 * invoke does for each integer. The behaviours are border drawing for 0, a tree-walk predicate for
 * 1, tap handling for 2, scroll deltas for 3, then read recording, recomposer shutdown, state
 * setters, task execution, callbacks and drags. Most higher values simply forward the receiver and
 * the argument. The border tests share a helper that runs the cache step first and then draws its
 * block into a recording canvas, so each assertion reads the ops in draw order.
 */
package app.coroutines

import android.net.Uri
import app.activity.BackCallback
import app.collections.MutableScatterSet
import app.coroutines2.*
import app.draw.*
import app.drawscope.Fill
import app.drawscope.Stroke
import app.functions.*
import app.geometry.*
import app.graphics.*
import app.scheduling.*
import app.snapshots.StateObjectImpl
import canvas.*
import com.stripe.android.StripePaymentController
import com.stripe.android.challenge.confirmation.*
import com.stripe.android.checkout.CurrencySelectorViewModel
import com.stripe.android.common.spms.*
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.common.taptoadd.ui.*
import com.stripe.android.core.networking.AnalyticsRequestV2Storage
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.AuthActivityStarterHost
import composition.RunState
import drawing.CanvasScope
import geometry.Bounds
import geometry.PackedVectors.pack
import graphics.SolidFill
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import nodegraph.NodeDrawScope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tasks.Job

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    /**
     * Every border test expects this exact brush to appear in the recorded draw ops.
     */
    private val brush = SolidFill(0x11223344L shl 32)

    /** Runs the border body for [outline] and draws its block; gives the node and the recorded draw ops. */
    private fun border(outline: Outline, width: Float, size: Long, density: Float = 1f): Pair<BorderModifierNode, List<Any?>> {
        // The outline lambda ignores its arguments, so the node always draws the outline it was
        // given.
        val node = BorderModifierNode(width, brush) { _, _, _ -> outline }
        val scope = CacheDrawScope(CacheParams(size, "ltr"), density)
        // Kind 0 must be invoked on the cache scope first, because that call is what sets
        // drawBlock.
        DispatchFunction(node, 0).invoke(scope)
        val draw = NodeDrawScope(CanvasScope(CanvasContext(ArrayList(), size)))
        scope.drawBlock!!.invoke(draw)
        return node to draw.canvasScope.drawContext.ops
    }

    @Test
    fun rectangleBorderIsStrokedInsideCappedAtHalfTheSmallerSideOrFilled() {
        val rect = RectangleOutline(Bounds(0f, 0f, 10f, 6f))
        // density 2 x 2 dp = 4 px, capped at ceil(6 / 2) = 3
        val (_, capped) = border(rect, 2f, pack(10f, 6f), 2f)
        // The content op comes first, and the stroke is inset by half its width: 3 / 2 = 1.5,
        // leaving 10 - 3 by 6 - 3.
        val op = capped[1] as List<*>
        assertEquals(listOf("content", "rect", brush, pack(1.5f, 1.5f), pack(7f, 3f)), listOf(capped[0]) + op.subList(0, 4))
        assertEquals(3f, (op[4] as Stroke).width)
        // zero width: a one-pixel hairline
        val hairline = border(rect, 0f, pack(10f, 6f)).second[1] as List<*>
        // The 1-pixel stroke is inset by half a pixel, leaving 10 - 1 by 6 - 1.
        assertEquals(listOf(pack(0.5f, 0.5f), pack(9f, 5f), 1f), listOf(hairline[2], hairline[3], (hairline[4] as Stroke).width))
        // a stroke of 3 covers a side of 5: a fill of the whole size
        assertEquals(listOf("content", listOf("rect", brush, 0L, pack(10f, 5f), Fill.INSTANCE)), border(rect, 8f, pack(10f, 5f)).second)
        // a negative width draws the content only
        assertEquals(listOf("content"), border(rect, -1f, pack(10f, 5f)).second)
    }

    @Test
    fun roundedBorderIsASceneDrawForSimpleCornersAndACutPathOtherwise() {
        // All four corners share this radius, which selects the simple draw action.
        val r = pack(2f, 2f)
        val node = BorderModifierNode(3f, brush) { _, _, _ -> RoundedOutline(RoundRect(0f, 0f, 10f, 6f, r, r, r, r)) }
        val scope = CacheDrawScope(CacheParams(pack(10f, 6f), null), 1f)
        DispatchFunction(node, 0).invoke(scope)
        val simple = scope.drawBlock as SceneDrawAction
        // The simple draw keeps the corner radius and a 3-pixel stroke inset by half its width:
        // start 1.5, size 7 by 3.
        assertEquals(listOf(false, r, 1.5f, 3f, pack(1.5f, 1.5f), pack(7f, 3f), 3f),
            listOf(simple.clip, simple.cornerRadius, simple.threshold, simple.reduction, simple.startPoint, simple.endPoint, simple.style.width))

        // A larger top-left corner makes the corners differ, so the border becomes a path cut
        // between an outer and an inner shape.
        val outer = RoundRect(0f, 0f, 10f, 6f, pack(4f, 4f), r, r, r)
        val (cut, ops) = border(RoundedOutline(outer), 1f, pack(10f, 6f))
        val path = cut.borderCache!!.borderPath!!
        assertEquals(listOf("content", listOf("path", path, brush, 0f, null)), ops)
        // The inner shape is inset by the width of 1 on every side, and each corner radius shrinks
        // by 1, so 4 becomes 3 and 2 becomes 1.
        val inner = RoundRect(1f, 1f, 9f, 5f, pack(3f, 3f), pack(1f, 1f), pack(1f, 1f), pack(1f, 1f))
        assertEquals(listOf(Bounds(0f, 0f, 10f, 6f), outer, listOf("op", 0, listOf(Bounds(1f, 1f, 9f, 5f), inner))), path.shapes)
    }

    @Test
    fun genericBorderIsDrawnIntoABitmapOfThePathBoundsAndDrawnTinted() {
        val outlinePath = Paths.newPath().apply { shapes.add(Bounds(0.5f, 1f, 10.2f, 6f)) }
        val (node, ops) = border(GenericOutline(outlinePath), 1f, pack(10f, 6f))
        val cache = node.borderCache!!
        val bitmap = cache.imageBitmap!!
        // Path bounds of 0.5 to 10.2 by 1 to 6 give a 10 by 5 bitmap. The bitmap is drawn back at
        // the path's top-left (0.5, 1) with a tint built from the brush colour.
        assertEquals(listOf(10, 5, 1, true), listOf(bitmap.bitmap.width, bitmap.bitmap.height, bitmap.config(), bitmap.bitmap.prepared))
        assertEquals(listOf("content", listOf("image", bitmap, pack(0.5f, 1f), (10L shl 32) or 5L, BlendModeColorFilter(5, 0xFF223344L shl 32))), ops)
        assertEquals(listOf(Bounds(0.5f, 1f, 10.2f, 6f), listOf("op", 0, outlinePath.shapes)), cache.borderPath!!.shapes)
        val drawn = bitmap.ops
        // Inside the bitmap, the ops clear it to black, shift the path to the origin and stroke it
        // at twice the width. They then fill the border path scaled about the bitmap centre (5,
        // 2.5) and undo both transforms.
        assertEquals(listOf("save", "rect", "translate", "path", "save", "scale", "path", "restore", "translate", "restore"), drawn.map { (it as? List<*>)?.get(0) ?: it })
        assertEquals(listOf("rect", Color.BLACK, 0L, pack(10f, 5f), null), drawn[1])
        assertEquals(listOf(listOf("translate", -0.5f, -1f), listOf("translate", 0.5f, 1f)), listOf(drawn[2], drawn[8]))
        assertEquals(listOf(outlinePath, 2f), listOf((drawn[3] as List<*>)[1], ((drawn[3] as List<*>)[4] as Stroke).width))
        assertEquals(listOf("scale", 1.1f, 1.2f, pack(5f, 2.5f)), drawn[5])
        assertEquals(listOf("path", cache.borderPath, brush, 0f, null), drawn[6])
    }

    @Test
    fun treeWalkStopsAfterAnEnabledNodeAndTapsRunOnlyWhenEnabled() {
        val found = Ref.BooleanRef()
        // The predicate returns true to keep walking past a disabled node, and returns false with
        // the flag set once an enabled node is found; null also returns false.
        assertEquals(true, DispatchFunction(found, 1).invoke(EnabledNode(false)))
        assertFalse(found.element)
        assertEquals(false, DispatchFunction(found, 1).invoke(EnabledNode(true)))
        assertEquals(false, DispatchFunction(found, 1).invoke(null))
        assertTrue(found.element)

        var taps = 0
        val node = TapActionNode(false) { taps++ }
        // The disabled node ignores the tap; after enabling, exactly one tap runs and invoke
        // returns Unit.
        DispatchFunction(node, 2).invoke(null)
        node.enabled = true
        assertEquals(Unit, DispatchFunction(node, 2).invoke(null))
        assertEquals(1, taps)
    }

    @Test
    fun scrollDeltaCarriesTheLeftoverFractionAndReportsOnlyWhatFits() {
        val state = ScrollState(10)
        state.maxValueState.setIntValue(13)
        val scroll = DispatchFunction(state, 3)
        // 10 + 0.6 rounds to 11 and keeps -0.4 as the leftover, and the whole delta is reported as
        // consumed.
        assertEquals(0.6f, scroll.invoke(0.6f))
        assertEquals(11, state.valueState.intValue())
        assertEquals(-0.4f, state.accumulator, 1e-5f)
        // -0.4 + 0.6 = 0.2, which rounds to no change, so the value stays at 11 and 0.2 carries
        // over.
        scroll.invoke(0.6f)
        assertEquals(11, state.valueState.intValue())
        assertEquals(0.2f, state.accumulator, 1e-5f)
        // 0.2 + 0.6 = 0.8, which rounds the value up to 12.
        scroll.invoke(0.6f)
        assertEquals(12, state.valueState.intValue())
        // 12 + 5 - 0.2 goes past the maximum of 13: only the 1 that fits is reported
        assertEquals(1f, scroll.invoke(5f) as Float, 1e-5f)
        assertEquals(13, state.valueState.intValue())
    }

    @Test
    fun readsAreRecordedRecomposerShutsDownAndSnapshotReadsAreCollected() {
        val composition = CompositionImpl()
        val scope = ScopeRecord(1)
        composition.currentScope = scope
        val reads = List(9) { Any() }
        // Each read is recorded against the composition's current scope, both in the observation
        // map and in the scope's tracked instances.
        reads.forEach { DispatchFunction(composition, 4).invoke(it) }
        assertEquals(reads.associateWith { setOf(scope) }, composition.observations.map)
        assertEquals(reads.toSet(), scope.trackedInstances!!.keys.filterNotNull().toSet())

        val recomposer = Recomposer()
        val job = Job()
        recomposer.runnerJob = job
        val failure = IllegalStateException("effect")
        // A failure moves the recomposer to shutting down and cancels its runner job with that
        // failure as the cause. It reaches shut down only once the job finishes.
        DispatchFunction(recomposer, 5).invoke(failure)
        assertEquals(RunState.ShuttingDown, recomposer.stateFlow.value)
        assertSame(failure, job.cancelled!!.cause)
        job.finish(null)
        assertEquals(RunState.ShutDown, recomposer.stateFlow.value)
        assertSame(failure, recomposer.closeCause)

        val idle = Recomposer()
        // Without a runner job the recomposer shuts down at once, and its close cause is a
        // CancellationException.
        DispatchFunction(idle, 5).invoke(null)
        assertEquals(RunState.ShutDown, idle.stateFlow.value)
        assertTrue(idle.closeCause is CancellationException)

        val set = MutableScatterSet()
        val state = StateObjectImpl()
        // Any value is added to the set; a state object also gets readerKind set to 4, while a
        // plain string only joins the set.
        DispatchFunction(set, 10).invoke(state)
        DispatchFunction(set, 10).invoke("plain")
        assertEquals(4, state.readerKind)
        assertEquals(setOf(state, "plain"), set)
    }

    @Test
    fun stateSettersWriteTheirState() {
        val f = FloatState(0f)
        val i = IntState(0)
        val l = LongState(0L)
        val v = ValueState(null)
        // Kinds 6 to 9 write a float, an int, a long and any value into the matching state.
        DispatchFunction(f, 6).invoke(1.5f)
        DispatchFunction(i, 7).invoke(2)
        DispatchFunction(l, 8).invoke(3L)
        DispatchFunction(v, 9).invoke("x")
        assertEquals(listOf(1.5f, 2, 3L, "x"), listOf(f.floatValue(), i.intValue(), l.value, v.value))
    }

    @Test
    fun tasksRunThroughTheExecutorCallbacksRunAndDragsStayInTheExtent() {
        val executed = ArrayList<Runnable>()
        val processor = TaskProcessor { executed.add(it); it.run() }
        var ran = 0
        val task = app.tasks.Task { ran++ }
        // The task runs once, wrapped in a TaskRunnable that goes through the processor's
        // executor, and the processor records it.
        DispatchFunction(processor, 11).invoke(task)
        assertEquals(listOf(1, listOf(task)), listOf(ran, processor.ran))
        assertTrue(executed.single() is TaskRunnable)

        var called = 0
        // Kind 12 calls the callback once when invoked with null.
        DispatchFunction(app.input.ActionCallback { called++ }, 12).invoke(null)
        assertEquals(1, called)

        val handle = DragHandle(pack(5f, 5f), pack(10f, 10f))
        // From (5, 5), an offset of (3, 8) would reach (8, 13), but it comes back as (8, 10), kept
        // within the extent that ends at 10.
        assertEquals(Offset(pack(8f, 10f)), DispatchFunction(handle, 13).invoke(Offset(pack(3f, 8f))))
    }

    @Test
    fun highAritiesForwardBothValues() {
        val uri = Uri.parse("https://example.test/return")
        val state = FinancialConnectionsSheetState()
        val cases = listOf(
            Triple(14, StripePaymentController(), AuthActivityStarterHost()),
            Triple(15, IntentConfirmationChallengeActivity(), uri),
            Triple(16, IntentConfirmationChallengeNextActionHandler(), AuthActivityStarterHost()),
            Triple(17, CurrencySelectorViewModel(), CurrencyOption()),
            Triple(18, DefaultCvcFormHelper(), FormFieldEntry()),
            Triple(19, DefaultSavedPaymentMethodLinkFormHelper(), InlineSignupViewState()),
            Triple(21, DefaultTapToAddCardAddedInteractor.Factory(), PaymentSelection.Saved(PaymentMethod("pm"))),
            Triple(22, DefaultTapToAddConfirmationInteractor(), CvcFormHelper.State()),
            Triple(23, TapToAddNavigator.Screen.CardAdded(), TapToAddCardAddedInteractor.State()),
            Triple(24, TapToAddNavigator.Screen.Confirmation(), TapToAddConfirmationInteractor.State()),
            Triple(25, AnalyticsRequestV2Storage(), RuntimeEnvironment.getApplication()),
            Triple(26, FinancialConnectionsSheetActivityResult.Failed(), state),
            Triple(27, uri, state),
            Triple(28, NetworkingLinkLoginWarmupState(), object : app.scroll.ListScope {}),
            Triple(29, LinkActivity(), BackCallback()),
        )
        // Each of these kinds returns the receiver and the argument as a two-element list.
        for ((arity, receiver, argument) in cases) {
            assertEquals("arity $arity", listOf(receiver, argument), DispatchFunction(receiver, arity).invoke(argument))
        }
        val activity = TapToAddActivity()
        val action = TapToAddNavigator.Action()
        // Kind 20 instead passes the action to the activity's navigator and returns Unit.
        assertEquals(Unit, DispatchFunction(activity, 20).invoke(action))
        assertEquals(listOf(action), activity.navigatorActions)
    }
}
