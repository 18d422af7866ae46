/*
 * Drives LambdaDispatcher, which selects its behaviour by an integer kind, through most of its
 * kinds. Each test builds a dispatcher from a captured object and a kind, then calls invoke with
 * two arguments. It checks either the return value or what the call changed in the captured object
 * or in the arguments. The kinds fall into groups: composable restarts, pairing two values,
 * observer registration, layout alignment, pointer drags, snapshot notification, delimiter search,
 * comparators, dropdown pivot and bottom-sheet anchors.
 */
package com.stripe.android.paymentelement.embedded.sheet

import androidx.compose.material.MapDraggableAnchors
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetValue.Expanded
import androidx.compose.material.ModalBottomSheetValue.HalfExpanded
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import com.stripe.android.core.model.Country
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.ui.core.elements.BsbElement
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CardWidgetViewModel
import graphics.DrawSource
import java.text.Collator
import java.util.Locale
import kotlin.jvm.internal.Ref
import layout.LayoutContent
import model.ContentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import selection.DragHandler
import selection.SelectionContent
import state.ContentState

class LambdaDispatcherTest {
    /**
     * Builds a fresh dispatcher for every call, so state carries over between calls only through
     * the objects passed in.
     */
    private fun run(captured: Any?, kind: Int, p1: Any?, p2: Any?) = LambdaDispatcher(captured, kind).invoke(p1, p2)

    @Test
    fun rendersTheScreen() {
        val seen = ArrayList<Pair<Composer, Int>>()
        val composer = Composer()
        // Kind 0 calls the captured Screen with the composer and the changed flags exactly as
        // given, and returns Unit; the list shows one call with 5 passed through unchanged.
        assertEquals(Unit, run(EmbeddedNavigator.Screen { c, changed -> seen += c to changed }, 0, composer, 5))
        assertEquals(listOf(composer to 5), seen)
    }

    @Test
    fun combinesState() {
        val methods = listOf(PaymentMethod("pm_1"))
        val screen = BankFormScreenState()
        // In their result, kinds 1 to 5 ignore the captured object and return the two arguments as
        // a Pair in argument order, whatever their types.
        assertEquals(true to methods, run(object : SavedPaymentMethodMutator {}, 1, true, methods))
        assertEquals(screen to false, run(USBankAccountFormViewModel(), 2, screen, false))
        assertEquals(listOf(CardBrand.Unknown) to "x", run(DefaultManageScreenInteractor(), 3, listOf(CardBrand.Unknown), "x"))
        assertEquals(false to "062", run(BsbElement(), 4, false, "062"))
        assertEquals(CardBrand.Unknown to "123", run(CvcController(), 5, CardBrand.Unknown, "123"))
    }

    @Test
    fun cardWidgetsObserveTheViewModel() {
        val owner = object : LifecycleOwner {}
        val model = CardWidgetViewModel()
        val widgets = listOf(CardFormView(), CardInputWidget(), CardMultilineWidget(), CardNumberEditText())
        // Kinds 6 to 9 match the four widgets in list order; each call adds the widget, paired
        // with the owner, to the model's observers in call order.
        widgets.forEachIndexed { i, w -> run(w, 6 + i, owner, model) }
        assertEquals(widgets.map { it to owner }, model.observers)
    }

    @Test
    fun restartsHoldersWithFixedFlags() {
        val composer = Composer()
        val holders = listOf<Pair<Any, Int>>(
            object : Modifier {} to 10, object : DrawSource {} to 13, object : ContentModel {} to 14,
            object : ContentState {} to 15, SelectionContent() to 17, LayoutContent() to 27,
        )
        // The flags passed in are 9, yet the composer records fixed flags for each holder: 7 for
        // kind 13 and 1 for every other kind here.
        for ((holder, kind) in holders) assertEquals(Unit, run(holder, kind, composer, 9))
        assertEquals(holders.map { it.first to if (it.second == 13) 7 else 1 }, composer.composed)
    }

    @Test
    fun alignsZeroSizeContent() {
        val bottomEnd = Alignment { size, space, dir ->
            IntOffset(if (dir == LayoutDirection.Rtl) 0 else space.width - size.width, space.height - size.height)
        }
        // Kind 12 aligns a zero-size box in the given space: bottom-end in LTR gives 100 - 0
        // across and 40 - 0 down, so (100, 40); in RTL the lambda returns 0 across.
        assertEquals(IntOffset(100, 40), run(bottomEnd, 12, IntSize(100, 40), LayoutDirection.Ltr))
        assertEquals(IntOffset(0, 40), run(bottomEnd, 12, IntSize(100, 40), LayoutDirection.Rtl))
        // Kind 11 passes only the space height to a vertical alignment and keeps x at 0, so
        // centring gives (40 - 0) / 2 = 20, even in RTL.
        assertEquals(IntOffset(0, 20), run(Alignment.Vertical { size, space -> (space - size) / 2 }, 11, IntSize(100, 40), LayoutDirection.Rtl))
    }

    @Test
    fun dragsAndConsumes() {
        // The Offset is built from its packed long so that the packed form can be compared
        // directly later.
        val offset = Offset(0x4000_0000_4100_0000L)
        val drags = ArrayList<Offset>()
        // Kind 16 hands the drag amount straight to the captured DragHandler.
        run(DragHandler { drags += it }, 16, PointerInputChange(), offset)
        assertEquals(listOf(offset), drags)
        val change = PointerInputChange()
        val packed = Ref.LongRef()
        // Kind 26 marks the pointer change consumed and writes the offset's packed long into the
        // captured LongRef.
        run(packed, 26, change, offset)
        assertTrue(change.isConsumed)
        assertEquals(offset.packedValue, packed.element)
    }

    @Test
    fun collectsAppliedChangesAndNotifiesOnlyObserved() {
        var runs = 0
        // The scheduler counts each notification and runs the given block at once, so runs equals
        // the number of notify passes.
        val observer = SnapshotStateObserver { runs++; it() }
        observer.observed += "a"
        // No applied key is observed, so nothing is scheduled.
        run(observer, 18, setOf("b"), Snapshot())
        assertEquals(0, runs)
        // A pending single Set and a pending List of sets are both accepted. Each applied change
        // that holds an observed key schedules one pass that records only observed keys, so c
        // never appears in notified.
        observer.pendingChanges.set(setOf("x"))
        run(observer, 18, setOf("a"), Snapshot())
        observer.pendingChanges.set(listOf(setOf("y")))
        run(observer, 18, setOf("a", "c"), Snapshot())
        assertEquals(2, runs)
        assertEquals(listOf("a", "a"), observer.notified)
        // After the notify passes, the pending changes are cleared to null.
        assertNull(observer.pendingChanges.get())
        // An Int pending value is neither form, so kind 18 throws IllegalStateException with this
        // message.
        observer.pendingChanges.set(42)
        try {
            run(observer, 18, setOf("a"), Snapshot())
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Unexpected notification", e.message)
        }
    }

    @Test
    fun findsDelimiters() {
        val chars = charArrayOf(',', ';')
        // Kind 22 finds the first captured character at or after the start and returns its index
        // with length 1. In a;b,c it finds ; at 1 from start 0 and , at 3 from start 2. No match
        // gives null.
        assertEquals(1 to 1, run(chars, 22, "a;b,c", 0))
        assertEquals(3 to 1, run(chars, 22, "a;b,c", 2))
        assertNull(run(chars, 22, "abc", 0))
        // Kind 23 does the same with strings and returns the index with the matched length: from
        // start 2 it finds , followed by a space at 4, giving (4, 2).
        assertEquals(4 to 2, run(listOf(", "), 23, "a, b, c", 2))
        assertNull(run(listOf(", "), 23, "abc", 0))
        val signs = listOf("--", "-", "+")
        // A negative start behaves like 0, so + is found at 1.
        assertEquals(1 to 1, run(signs, 23, "x+y--z", -5))
        // At index 3 both -- and - match, and the delimiter listed first wins: length 2 here, and
        // length 1 on the next line where - comes first.
        assertEquals(3 to 2, run(signs, 23, "x+y--z", 2))
        assertEquals(3 to 1, run(listOf("-", "--"), 23, StringBuilder("x+y--z"), 2))
        // An empty delimiter matches at the start index itself with length 0, even at the end of
        // the text.
        assertEquals(3 to 0, run(listOf("#", ""), 23, "abc", 3))
        // A StringBuilder is searched like a String; with no delimiter present the result is null.
        assertNull(run(listOf("#", "@"), 23, StringBuilder("abc"), 0))
    }

    @Test
    fun comparesCountriesAndPaymentMethods() {
        // Kind 24 compares countries by name with the captured collator; German collation puts
        // Österreich between Deutschland and Zypern, so the codes sort DE, AT, CY.
        val byName = LambdaDispatcher(Collator.getInstance(Locale.GERMAN), 24)
        val countries = listOf(Country("CY", "Zypern"), Country("AT", "Österreich"), Country("DE", "Deutschland"))
        assertEquals(listOf("DE", "AT", "CY"), countries.sortedWith { a, b -> byName(a, b) as Int }.map { it.code })
        val methods = listOf(PaymentMethod("pm_1"), PaymentMethod("pm_2"), PaymentMethod("pm_3"))
        // Kind 25 orders the captured selected method ahead of the others, with pm_1 and pm_3
        // following in their original order.
        val selectedFirst = LambdaDispatcher(PaymentMethod("pm_2"), 25)
        assertEquals(listOf("pm_2", "pm_1", "pm_3"), methods.sortedWith { a, b -> selectedFirst(a, b) as Int }.map { it.id })
    }

    @Test
    fun pivotsTheDropdownOnTheOverlap() {
        val origin = object : MutableState<TransformOrigin> { override var value = TransformOrigin(-1f, -1f) }
        // Kind 28 puts the pivot at the middle of the overlap, as a fraction of the second rect.
        // The x overlap 50..100 has its middle at 75, which is (75 - 50) / 100 = 0.25 across the
        // 50..150 rect. The full y overlap gives 0.5.
        run(origin, 28, IntRect(0, 0, 100, 100), IntRect(50, 0, 150, 100))
        assertEquals(TransformOrigin(0.25f, 0.5f), origin.value)
        // With no overlap, a first rect lying wholly after the second pins the pivot to 1 on both
        // axes; on the next call, one lying wholly before pins it to 0.
        run(origin, 28, IntRect(100, 100, 200, 200), IntRect(0, 0, 50, 50))
        assertEquals(TransformOrigin(1f, 1f), origin.value)
        run(origin, 28, IntRect(0, 0, 100, 100), IntRect(200, 200, 300, 300))
        assertEquals(TransformOrigin(0f, 0f), origin.value)
    }

    /**
     * Builds a sheet state with the given current and target values, optionally with earlier
     * anchors, then runs kind 99 with the sheet size and the constraints; the result pairs the new
     * anchors with the chosen target.
     */
    private fun anchors(current: ModalBottomSheetValue, target: ModalBottomSheetValue, hadAnchors: Boolean, sheetHeight: Int): Pair<*, *> {
        val state = ModalBottomSheetState(current)
        state.anchoredDraggableState.targetValue = target
        if (hadAnchors) state.anchoredDraggableState.anchors = MapDraggableAnchors(mapOf(Hidden to 1f))
        return run(state, 99, IntSize(300, sheetHeight), Constraints(1000)) as Pair<*, *>
    }

    @Test
    fun buildsSheetAnchorsAndPicksTheTarget() {
        val half = anchors(Hidden, Expanded, false, 800)
        // For a full height of 1000, Hidden sits at 1000, HalfExpanded at 1000 / 2 = 500 and
        // Expanded at 1000 - 800 = 200; with no earlier anchors the current value Hidden is kept.
        assertEquals(mapOf(Hidden to 1000f, HalfExpanded to 500f, Expanded to 200f), (half.first as MapDraggableAnchors<*>).anchors)
        assertEquals(Hidden, half.second)
        // With earlier anchors, an Expanded target on this 800-high sheet becomes HalfExpanded.
        assertEquals(HalfExpanded, anchors(Expanded, Expanded, true, 800).second)
        val noHalf = anchors(HalfExpanded, HalfExpanded, false, 300)
        // A 300-high sheet gets no HalfExpanded anchor, and Expanded sits at 1000 - 300 = 700; a
        // HalfExpanded value then falls back to Expanded.
        assertEquals(mapOf(Hidden to 1000f, Expanded to 700f), (noHalf.first as MapDraggableAnchors<*>).anchors)
        assertEquals(Expanded, noHalf.second)
        // Expanded stays the target when the requested HalfExpanded anchor does not exist.
        assertEquals(Expanded, anchors(Expanded, HalfExpanded, false, 300).second)
        // A zero-height sheet with earlier anchors gets Hidden as its target.
        assertEquals(Hidden, anchors(Expanded, Expanded, true, 0).second)
    }
}
