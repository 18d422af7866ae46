/*
 * Plain JVM tests for the MultiLambda kinds that need no Android runtime, with about a dozen
 * unrelated kinds, one behaviour per test. Every case builds MultiLambda(captured, kind) and calls
 * invoke one or more times. It then checks both the return value and what changed in the captured
 * object, so the kind number alone picks the behaviour under test.
 */
package app.scroll

import app.functions.*
import base.*
import collections.*
import descriptors.*
import dialogmodel.*
import dialogs.*
import disposal.*
import functional.*
import io.flutter.plugin.editing.SelectionGestureHandler
import jsontree.*
import jsonwriter.*
import links.*
import maps.*
import menu.*
import menunodes.*
import node.*
import org.junit.Assert.*
import org.junit.Test
import platform.*
import saving.*
import selection.*
import semantics.*
import snapshots.*
import swipe.*
import textfield.*
import units.*
import java.util.*

class MultiLambdaTest {
    // Builds a LazyMeasureResult whose first visible item is items[0]. Only the second argument
    // (offset), the fourth (consumed) and the item list vary; every other argument is fixed, so
    // tests differ only in their visible items and scroll amounts.
    private fun result(offset: Int, consumed: Float, vararg items: MeasuredItem) = LazyMeasureResult(items[0], offset, true, consumed, EmptyMeasureResult(), 0f, false, null, null, 0L, items.toList(), 0, 150, 5, Axis.Vertical, 0, 0)

    @Test
    fun dragAppliesWholePixelsKeepsTheLeftoverAndFallsBackToRemeasure() {
        val state = LazyScrollState(0, 10)
        // Item 0 sits at -10 and item 1 at 90, each 100 high, and the state starts with offset 10,
        // so items 0 and 1 are the visible ones.
        state.applyMeasureResult(result(10, 0f, MeasuredItem(0, -10, 100), MeasuredItem(1, 90, 100)), false, false)
        val drag = MultiLambda(state, 0)
        // The 2.7 drag is applied as 3 whole pixels, moving the offset from 10 to 13. The 0.3 left
        // over stays in scrollToBeConsumed, and invoke still reports the full 2.7 as consumed.
        assertEquals(2.7f, drag.invoke(2.7f) as Float, 0f)
        assertEquals(13, state.firstVisibleItemScrollOffset)
        assertEquals(0.3f, state.scrollToBeConsumed, 1e-5f)
        // Applying the drag in place invalidates placement, which appears as UnitResult in
        // placementInvalidator. prefetchIndex becomes 2, the item after the last visible one.
        assertSame(UnitResult, state.placementInvalidator.value)
        assertEquals(2, state.prefetchIndex)

        // This time the drag goes through remeasurement. The callback feeds in a result that shows
        // items 2 and 3 and passes back the pending scroll as consumed, so invoke reports all 50.
        state.remeasurement = Remeasurement { state.applyMeasureResult(result(0, state.scrollToBeConsumed, MeasuredItem(2, 0, 100), MeasuredItem(3, 100, 100)), false, false) }
        assertEquals(50f, drag.invoke(50f) as Float, 0f)
        assertEquals(2, state.firstVisibleItemIndex)
        assertEquals(4, state.prefetchIndex)

        // With no remeasurement to fall back on, the 50 pixel drag is dropped: invoke reports 0
        // and the pending scroll is reset to 0.
        state.remeasurement = null
        assertEquals(0f, drag.invoke(50f) as Float, 0f)
        assertEquals(0f, state.scrollToBeConsumed, 0f)
    }

    @Test
    fun textScrollerClampsToItsRange() {
        // The offset starts at 90 with a maximum of 100. A scroll of 20 can only use 10, and the
        // following -150 can only use -100, which lands on the lower bound 0. invoke returns only
        // the part actually applied.
        val position = TextScrollPosition(90f, 100f)
        val scroll = MultiLambda(position, 8)
        assertEquals(10f, scroll.invoke(20f))
        assertEquals(-100f, scroll.invoke(-150f))
        assertEquals(0f, position.offset.floatValue, 0f)
    }

    @Test
    fun positionalThresholdsUseTheDensity() {
        // Kind 23 scales the swipe default threshold by the state's density, and kind 24 scales
        // the sheet default by a bare density; invoke gets null in both cases.
        assertEquals(SwipeDefaults.positionalThreshold * 2f, MultiLambda(SwipeState(PixelDensity(2f)), 23).invoke(null))
        assertEquals(SheetDefaults.positionalThreshold * 3f, MultiLambda(PixelDensity(3f), 24).invoke(null))
    }

    @Test
    fun disposeActionsNameTheirTarget() {
        // Each row pairs a kind with its target and the code its DisposeAction must carry: kinds
        // 1, 2 and 18 give codes 1, 3 and 9.
        for ((kind, target, action) in listOf(Triple(1, interaction.InteractionOwner(), 1), Triple(2, interaction.InteractionSession(), 3), Triple(18, textinput.InputSession(), 9))) {
            val dispose = MultiLambda(target, kind).invoke(app.coroutines2.DisposableScope()) as DisposeAction
            assertSame(target, dispose.target)
            assertEquals(action, dispose.kind)
        }
    }

    @Test
    fun canBeSavedAsksTheRegistryWhenThereIsOne() {
        // The registry accepts only strings, so "a" can be saved and 1 cannot.
        val registry = SaveRegistry { it is String }
        for ((kind, withRegistry, without) in listOf(Triple(3, registry, null), Triple(9, SaveableHolder(registry), SaveableHolder(null)))) {
            assertEquals(true, MultiLambda(withRegistry, kind).invoke("a"))
            assertEquals(false, MultiLambda(withRegistry, kind).invoke(1))
            // With no registry (kind 3 with null, kind 9 with an empty SaveableHolder), every
            // value counts as saveable.
            assertEquals(true, MultiLambda(without, kind).invoke(1))
        }
    }

    @Test
    fun readsAreRecordedUnderTheCurrentScope() {
        val map = ScopeReadMap("scope", 7)
        // Kind 10 records each value it reads under the map's current scope, together with the
        // number the map was built with, here 7.
        val record = MultiLambda(StateReadObserver(map), 10)
        record.invoke("a")
        // The first read creates the map for this scope; later reads add to that same instance
        // instead of replacing it.
        val reads = map.currentScopeReads!!
        record.invoke("b")
        assertSame(reads, map.scopeToReads["scope"])
        assertEquals(mapOf("a" to 7, "b" to 7), reads)
        // Reads are indexed both ways: from scope to values, and from each value back to the set
        // of scopes that read it.
        assertEquals(setOf("scope"), map.valueToScopes["b"])
    }

    @Test
    fun cursorSemanticsAndWordSelection() {
        val receiver = SemanticsReceiver()
        // Kind 7 writes cursor handle info for the packed position 42, anchored in the middle,
        // into the receiver's semantics.
        MultiLambda(CursorHandle(42L), 7).invoke(receiver)
        assertEquals(SelectionHandleInfo(HandleKind.Cursor, 42L, HandleAnchor.Middle, true), receiver.values[SelectionSemantics.handleInfoKey])

        val manager = FieldSelectionManager(FieldValue(FieldText("word")), true)
        val handler = SelectionGestureHandler(manager)
        val idle = pointer.PointerChange(5L)
        // With no text layout yet, the pointer change is left unconsumed and no selection update
        // is made.
        MultiLambda(handler, 22).invoke(idle)
        assertFalse(idle.consumed)
        manager.layoutState = TextLayoutState(Any())
        val press = pointer.PointerChange(5L)
        // Once a layout exists, the press is consumed and produces exactly one update with the
        // current value, the change's 5L, false and word adjustment.
        MultiLambda(handler, 22).invoke(press)
        assertTrue(press.consumed)
        assertEquals(listOf(listOf(manager.value, 5L, false, SelectionAdjustments.word)), handler.updates)
    }

    @Test
    fun contextMenuTraversal() {
        val ancestor = TraversableNode(null, TraverseKeys.dataNodeKey)
        var built: List<Any?>? = null
        val scope = MenuScope()
        // Kind 15 climbs from the node keyed "other" to the nearest ancestor carrying dataNodeKey.
        // It then passes the scope and that ancestor to the builder.
        MultiLambda(MenuDataNode(TraversableNode(ancestor, "other")) { s, a -> built = listOf(s, a) }, 15).invoke(scope)
        assertEquals(listOf(scope, ancestor), built)

        var applied: Any? = null
        // Kind 17 over the scope is wrapped again with a null kind to make a visitor. Visiting a
        // MenuTraverseNode applies its function to the scope and returns true; any other node
        // makes the visitor throw IllegalStateException.
        val visit = MultiLambda(MultiLambda(scope, 17), null)
        assertEquals(true, visit.invoke(MenuTraverseNode(OneArgFunction { applied = it })))
        assertSame(scope, applied)
        assertTrue(runCatching { visit.invoke(ancestor) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun linksWithoutAListenerGetTheCapturedOne() {
        val listener = object : LinkListener {}
        val other = object : LinkListener {}
        // Kind 99 fills in the captured listener on url and clickable links that have none,
        // keeping the range and tag. A link that already has a listener comes back as the very
        // same object.
        val apply = MultiLambda(listener, 99)
        val url = apply.invoke(AnnotatedRange(UrlLink("u", null, null), 3, 9, "t")) as AnnotatedRange
        assertSame(listener, (url.item as UrlLink).listener)
        assertEquals(listOf(3, 9), listOf(url.start, url.end))
        assertSame(listener, ((apply.invoke(AnnotatedRange(ClickableLink("c", null, null), 0, 1, "")) as AnnotatedRange).item as ClickableLink).listener)
        val own = AnnotatedRange(UrlLink("u", other, null), 0, 1, "")
        assertSame(own, apply.invoke(own))
    }

    @Test
    fun toStringHelpersMarkSelfReferences() {
        val collection = BaseCollection()
        // Kind 20 prints the collection itself as "(this Collection)" so it does not recurse into
        // its own string; other elements use their own toString.
        assertEquals("(this Collection)", MultiLambda(collection, 20).invoke(collection))
        assertEquals("5", MultiLambda(collection, 20).invoke(5))
        val map = BaseMap()
        // Kind 21 applies the same self check to both the key and the value of a map entry.
        assertEquals("(this Map)=(this Map)", MultiLambda(map, 21).invoke(AbstractMap.SimpleEntry(map, map)))
        assertEquals("k=1", MultiLambda(map, 21).invoke(AbstractMap.SimpleEntry("k", 1)))
    }

    @Test
    fun descriptorAnnotationsAndTreeElements() {
        val annotations = listOf<Any?>("a")
        val builder = DescriptorBuilder()
        // Kind 5 hands the source's annotation list to the builder by reference, not as a copy.
        MultiLambda(serial.DescriptorSource(annotations), 5).invoke(builder)
        assertSame(annotations, builder.annotations)
        val encoder = TreeEncoder()
        encoder.tagStack.addAll(listOf("outer", "inner"))
        val node = JsonNode()
        // Kind 6 stores the element under the innermost tag, the last one pushed, and nothing is
        // stored under "outer".
        MultiLambda(encoder, 6).invoke(node)
        assertEquals(mapOf("inner" to node), encoder.content)
    }

    @Test
    fun smallAdapters() {
        // Kind 12 calls the provider, kind 14 applies the lookup (4 gives 8), and kind 19 passes
        // the request to the dialog host to show.
        assertEquals("v", MultiLambda(tasks.ValueProvider { "v" }, 12).invoke(null))
        assertEquals(8, MultiLambda(IndexLookup { it * 2 }, 14).invoke(4))
        val host = DialogHost()
        val request = DialogRequest()
        MultiLambda(host, 19).invoke(request)
        assertEquals(listOf(request), host.shown)
    }
}
