/*
 * SwitchFunction takes three values and an integer selector and is invoked with one argument; each
 * test here drives one or more selectors on the plain JVM and asserts on the result or on the
 * objects passed in. Selectors 1 to 3 and 7 to 9 return their inputs in a list, 4 and 5 confirm
 * intents with the repository in a fixed position, and 6 builds a payment launcher. Selectors 10,
 * 16 and 99 register something and return a DisposeAction that undoes it. Selectors 11 to 15 cover
 * text field value sync, edit commands, highlight drawing, span restyling and key commands, 20
 * pointer selection, and 22 and 23 placement. The scroll step and recent-values cases use
 * constructors with four values and no selector.
 */
package app.functions

import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleOwner
import app.coroutines2.MutableState
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import core.Done
import core.Outcome
import decoration.UnspecifiedForeground
import drawing.DrawingContext
import drawing.DrawingScope
import editing.EditProcessor
import events.EventSource
import flow.MutableValue
import functions.OneArgFunction
import functions.TwoArgFunction
import functions.ZeroArgFunction
import geometry.Bounds
import geometry.PackedVectors
import graphics.ColorValue
import graphics.DrawCanvas
import input.AnnotatedString
import input.CommitCommand
import input.InputSession
import input.OffsetTranslator
import input.TextFieldValue
import kotlin.jvm.internal.Ref
import layout.ContentScope
import material.AnchorState
import material.DraggableAnchors
import material.DraggableNode
import measure.MeasureContext
import measure.PlaceScope
import measure.PlacedItem
import navhost.DisposeAction
import navhost.EntryHost
import navigation.BackStackEntry
import pointer.PointerChange
import preferences.RecentValues
import prefs.PrefEditor
import prefs.PrefKey
import results.ResultCaller
import results.ResultRegistrar
import runtime.EffectScope
import saveable.SaveableEntry
import saveable.SaveableHolder
import selection.Clipboard
import selection.PreparedSelection
import selection.SelectionManager
import snapshots.StateList
import stack.StackNode
import support.Support
import tasks.Job
import tasks.Scope
import text.FieldTextStyle
import text.LayoutInput
import text.Range
import text.SpanRange
import text.TextLayout
import text.TextSpanStyle
import textfield.FieldState
import textfield.KeyCommand
import textfield.KeyCommand.*
import textfield.KeyInputHandler
import textfield.LayoutSnapshot
import textfield.UndoManager
import java.util.concurrent.CancellationException
import org.junit.Assert.*
import org.junit.Test

class SwitchFunctionTest {
    /**
     * run builds the function with three values and the selector, invokes it with arg and returns
     * the result untouched.
     */
    private fun run(a: Any?, b: Any?, c: Any?, selector: Int, arg: Any?) = SwitchFunction(a, b, c, selector).invoke(arg)
    /**
     * If end is left out, the selection is a collapsed cursor at start.
     */
    private fun value(text: String, start: Int, end: Int = start) = TextFieldValue(AnnotatedString(text), Range.of(start, end))
    /**
     * The last argument is a mask. The default 65535 has all low 16 bits set, and the restyle test
     * passes 0 so that its style differs from a default one.
     */
    private fun styleOf(mask: Int = 65535) = TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, mask)

    @Test
    fun scrollStepCancelsTheJobOnlyWhenLessIsConsumed() {
        val asked = ArrayList<Long>()
        fun step(reverse: Boolean, share: Float): Job {
            // The callback records every offset it is asked to scroll and reports as consumed the
            // offset scaled by share, so a share of 0.5 consumes half.
            val logic = ScrollingLogic(Axis.Vertical, false) { offset, _ -> asked += offset; PackedVectors.times(offset, share) }
            val job = Job()
            assertSame(Done.INSTANCE, SwitchFunction(ScrollableNode(logic, reverse), ScrollSettings(), job, LogicScrollScope(logic)).invoke(10f))
            return job
        }
        // When not reversed, 10f is asked for as (0, -10). Only 0.5 × 10 = 5 of it is consumed,
        // and since 5 is less than 10 the job is cancelled with both numbers in the message.
        val cause = step(false, 0.5f).cancelled as CancellationException
        assertEquals(PackedVectors.pack(0f, -10f), asked[0])
        assertEquals("Scroll animation cancelled because scroll was not consumed (5.0 < 10.0)", cause.message)
        // Reversed, the request is (0, 10) and share 1 consumes all of it, so the job is left
        // uncancelled.
        assertNull(step(true, 1f).cancelled)
        assertEquals(PackedVectors.pack(0f, 10f), asked[1])
    }

    @Test
    fun forwardsToThePaymentUiInOrder() {
        val two = TwoArgFunction { _, _ -> null }
        val zero = ZeroArgFunction { null }
        val one = OneArgFunction { it }
        val scope = object : ContentScope {}
        // Selectors 1 to 3 return the three constructor values followed by the invoke argument.
        assertEquals(listOf(two, "t", "m", scope), run(two, "t", "m", 1, scope))
        val item = WalletPaymentMethodMenuItem()
        assertEquals(listOf(zero, null, zero, item), run(zero, null, zero, 2, item))
        val taskScope = Scope()
        val option = AddPaymentMethodOption()
        assertEquals(listOf(one, taskScope, null, option), run(one, taskScope, null, 3, option))
        val configs = inject.InstanceSource { "config" }
        val caller = object : ResultCaller {}
        // Selector 6 returns a PaymentLauncher whose configuration provider, status bar color and
        // host launcher are the invoke argument, the second value and the caller.
        val launcher = run(StripePaymentLauncherAssistedFactory(), 7, configs, 6, caller) as PaymentLauncher
        assertEquals(listOf(configs, 7, caller), listOf(launcher.configurationProvider, launcher.statusBarColor, launcher.hostLauncher))
        val sheet = StripeBottomSheetState()
        val activity = AddressElementActivity()
        val result = AddressLauncherResult()
        assertEquals(listOf(taskScope, sheet, activity, result), run(taskScope, sheet, activity, 7, result))
        val model = USBankAccountFormViewModel()
        val registrar = object : ResultRegistrar {}
        val args = USBankAccountFormArguments()
        val effects = EffectScope()
        assertEquals(listOf(model, registrar, args, effects), run(model, registrar, args, 8, effects))
        val sheetModel = BaseSheetViewModel()
        val metadata = PaymentMethodMetadata()
        val bank = BankFormInteractor()
        assertEquals(listOf(sheetModel, metadata, bank, "us_bank_account"), run(sheetModel, metadata, bank, 9, "us_bank_account"))
    }

    @Test
    fun confirmsIntentsWithTheRepositoryInItsPlace() {
        val repository = StripeApiRepository()
        val options = ApiRequest.Options()
        val outcome = object : Outcome {}
        val setup = ConfirmSetupIntentParams()
        // Selector 4 lists the repository first. Selector 5 takes the params first and lists them
        // first, with the repository second.
        assertEquals(listOf(repository, setup, options, outcome), run(repository, setup, options, 4, outcome))
        val payment = ConfirmPaymentIntentParams()
        assertEquals(listOf(payment, repository, options, outcome), run(payment, repository, options, 5, outcome))
    }

    @Test
    fun effectsRegisterAndDisposeAndADuplicateSaveableKeyIsReported() {
        val entries = StateList()
        val entry = BackStackEntry("home")
        val host = EntryHost()
        // Selector 10 adds the entry at once, and disposing removes it and reports the entry to
        // the host as completed.
        val entryDisposal = run(entries, entry, host, 10, null) as DisposeAction
        assertEquals(listOf(entry), entries)
        entryDisposal.dispose()
        assertTrue(entries.isEmpty())
        assertEquals(listOf(entry), host.completed)

        val holder = SaveableHolder()
        holder.savedStates["k"] = "old"
        val registry = SaveableEntry()
        // Selector 16 registers the entry under "k" and drops the saved state for "k" straight
        // away.
        val saveableDisposal = run(holder, "k", registry, 16, null) as DisposeAction
        assertSame(registry, holder.registries["k"])
        assertFalse(holder.savedStates.containsKey("k"))
        // A second registration under a key that is still registered throws
        // IllegalArgumentException, and the first registration stays in place.
        val duplicate = assertThrows(IllegalArgumentException::class.java) { run(holder, "k", SaveableEntry(), 16, null) }
        assertEquals("Key k was used multiple times ", duplicate.message)
        registry.values["x"] = 1
        // Disposing unregisters the key and saves the entry's current values as the new state for
        // "k".
        saveableDisposal.dispose()
        assertTrue(holder.registries.isEmpty())
        assertEquals(mapOf("x" to 1), holder.savedStates["k"])

        val owner = object : LifecycleOwner {}
        val source = EventSource()
        val calls = ArrayList<Any?>()
        val onStart = OneArgFunction { scope -> calls += scope; ZeroArgFunction { calls += "stop" } }
        // Selector 99 observes the owner's lifecycle. ON_START calls onStart with the source and
        // keeps the function it returns, and ON_STOP runs that function. Disposing removes the
        // observer and runs the stop function once more, which adds the second "stop".
        val observerDisposal = run(owner, source, onStart, 99, null) as DisposeAction
        owner.lifecycle.handle(ON_START)
        owner.lifecycle.handle(ON_STOP)
        assertEquals(listOf<Any?>(source, "stop"), calls)
        observerDisposal.dispose()
        assertTrue(owner.lifecycle.observers.isEmpty())
        assertEquals(listOf<Any?>(source, "stop", "stop"), calls)
    }

    @Test
    fun textFieldValueUpdates() {
        val changes = ArrayList<Any?>()
        val valueState = MutableState(null)
        val textState = MutableState("ab")
        // Selector 11 always stores the new value. It calls the callback only when the text
        // differs from textState, so "ab" against "ab" reports nothing.
        run(OneArgFunction { changes += it }, valueState, textState, 11, value("ab", 1))
        assertEquals(value("ab", 1), valueState.value)
        assertTrue(changes.isEmpty())
        // "abc" differs, so the callback gets "abc" and textState is updated to it.
        run(OneArgFunction { changes += it }, valueState, textState, 11, value("abc", 3))
        assertEquals(listOf<Any?>("abc"), changes)
        assertEquals("abc", textState.value)

        val session = InputSession()
        val sessionRef = Ref.ObjectRef<Any?>().apply { element = session }
        changes.clear()
        // Committing "c" with cursor offset 1 at position 2 of "ab" gives "abc" with the cursor at
        // 3. The result goes to the callback and to the session held in the ref.
        run(EditProcessor(value("ab", 2)), OneArgFunction { changes += it }, sessionRef, 14, listOf(CommitCommand("c", 1)))
        assertEquals(listOf<Any?>(value("abc", 3)), changes)
        assertEquals(listOf(value("abc", 3)), session.sent)
    }

    @Test
    fun highlightDrawsPreviewThenDeletionThenSelectionAndClipsTheText() {
        val style = FieldTextStyle(styleOf())
        val black = ColorValue.DEFAULT
        // The layout size packs width 200 into the high 32 bits and height 50 into the low bits.
        // draw sets the three highlight ranges, runs selector 12 with offsets scaled by shift, and
        // returns the canvas operations.
        fun draw(preview: Long, deletion: Long, selection: Long, shift: Int = 1): List<List<Any?>> {
            val state = FieldState()
            state.layout = LayoutSnapshot(TextLayout(LayoutInput(style, 1), (200L shl 32) or 50L, true))
            state.selectionColor = 7L
            state.previewHighlight.value = Range(preview)
            state.deletionHighlight.value = Range(deletion)
            val canvas = DrawCanvas()
            run(state, TextFieldValue(AnnotatedString("hello"), selection), OffsetTranslator { it * shift }, 12, DrawingScope(DrawingContext(canvas)))
            return canvas.ops
        }
        // Every draw ends with the same text sequence: save, clip to the 200×50 bounds, text,
        // restore. Only the highlight path in front of it changes.
        val text = listOf(listOf("save"), listOf("clip", Bounds(0f, 0f, 200f, 50f)), listOf("text", "", black), listOf("restore"))
        // A preview range takes priority over the other two. The range 3..1 is drawn as 1..3, in
        // selectionColor 7.
        assertEquals(listOf(listOf("path", listOf(1, 3), 7L)) + text, draw(Range.of(3, 1), Range.of(0, 2), Range.of(0, 4)))
        val faded = ColorValue.copyWithAlpha(black, 0.2f, 14)
        // With no preview, the deletion range 0..2 is drawn in black at alpha 0.2.
        assertEquals(listOf(listOf("path", listOf(0, 2), faded)) + text, draw(0L, Range.of(0, 2), Range.of(0, 4)))
        // With neither preview nor deletion, the selection 0..4 is drawn in selectionColor.
        assertEquals(listOf(listOf("path", listOf(0, 4), 7L)) + text, draw(0L, 0L, Range.of(0, 4)))
        // A shift of 0 maps both ends of 0..4 to 0, and then no highlight path is drawn at all.
        assertEquals(text, draw(0L, 0L, Range.of(0, 4), shift = 0))
        // Drawing leaves the style's foreground as UnspecifiedForeground.
        assertSame(UnspecifiedForeground.INSTANCE, style.spanStyle.foreground)
    }

    @Test
    fun restylesOnlyTheSpanRightAfterTheMatchingOne() {
        // matched carries state between calls to selector 13, which is invoked on one span at a
        // time.
        val matched = Ref.BooleanRef()
        val range = SpanRange(0, 2, "a")
        val style = styleOf(0)
        // A span equal to the given range comes back unchanged and sets matched.
        assertEquals(range, run(matched, range, style, 13, range))
        assertTrue(matched.element)
        val old = SpanRange(0, 2, styleOf())
        // The next span after a match gets the given style on the same bounds, and matched is
        // cleared.
        assertEquals(SpanRange(0, 2, style), run(matched, range, style, 13, old))
        assertFalse(matched.element)
        // With matched cleared, later spans come back as the same object.
        assertSame(old, run(matched, range, style, 13, old))
        run(matched, range, null, 13, range)
        // With a null style, the span after a match still gets a new TextSpanStyle instance rather
        // than its old one.
        val restyled = run(matched, range, null, 13, old) as SpanRange
        assertTrue(restyled.item is TextSpanStyle && restyled.item !== old.item)
    }

    @Test
    fun keyCommandsMoveSelectEditAndUndo() {
        val changes = ArrayList<Any?>()
        val record = OneArgFunction { changes += it }
        // The selection manager and the edit processor start from the same value, and the
        // manager's changes and the edits both go to changes.
        fun handler(text: String, cursor: Int, singleLine: Boolean = false) =
            KeyInputHandler(FieldState(), SelectionManager(value(text, cursor), record), EditProcessor(value(text, cursor)), record, singleLine, 6)
        fun key(command: KeyCommand, selection: PreparedSelection, keys: KeyInputHandler = handler("", 0), handled: Ref.BooleanRef = Ref.BooleanRef()) =
            SwitchFunction(command, keys, handled, 15).invoke(selection).also { assertSame(Done.INSTANCE, it) }

        val moved = PreparedSelection(value("ab cd", 2))
        // Moves change the PreparedSelection in place. RIGHT_WORD from 2 in "ab cd" goes to 5, and
        // LEFT_CHAR then goes to 4.
        key(RIGHT_WORD, moved)
        assertEquals(Range.of(5, 5), moved.selection)
        key(LEFT_CHAR, moved)
        assertEquals(Range.of(4, 4), moved.selection)
        val selecting = PreparedSelection(value("ab cd", 2))
        // SELECT_LEFT_CHAR keeps the anchor at 2 and moves the other end to 1.
        key(SELECT_LEFT_CHAR, selecting)
        assertEquals(Range.of(2, 1), selecting.selection)

        // DELETE_PREV_CHAR at 2 removes "b" and reports "a cd" with the cursor at 1.
        key(DELETE_PREV_CHAR, PreparedSelection(value("ab cd", 2)), handler("ab cd", 2))
        assertEquals(listOf<Any?>(value("a cd", 1)), changes)

        val clip = handler("ab cd", 0)
        clip.manager.clipboard = Clipboard()
        clip.manager.current = value("ab cd", 0, 2)
        // COPY puts the selected "ab" on the clipboard. PASTE at 5 then inserts it, giving "ab
        // cdab" with the cursor at 7.
        key(COPY, PreparedSelection(clip.manager.current), clip)
        assertEquals("ab", clip.manager.clipboard!!.text)
        clip.manager.current = value("ab cd", 5)
        key(PASTE, PreparedSelection(clip.manager.current), clip)
        assertEquals(value("ab cdab", 7), changes.last())

        // In a multi-line field, NEW_LINE and TAB insert "\n" and "\t" at the cursor.
        key(NEW_LINE, PreparedSelection(value("ab", 2)), handler("ab", 2))
        key(TAB, PreparedSelection(value("ab", 1)), handler("ab", 1))
        assertEquals(listOf<Any?>(value("ab\n", 3), value("a\tb", 2)), changes.takeLast(2))
        val single = handler("ab", 2, singleLine = true)
        // The runner accepts action 6, so in a single-line field NEW_LINE runs that action and
        // sets handled instead of editing. TAB is left unhandled, and the count of changes stays
        // at 4.
        single.state.keyboardActions.runner.actions = textfield.ImeActions { it == 6 }
        val handled = Ref.BooleanRef()
        key(NEW_LINE, PreparedSelection(value("ab", 2)), single, handled)
        assertTrue(handled.element)
        key(TAB, PreparedSelection(value("ab", 2)), single, handled)
        assertFalse(handled.element)
        assertEquals(4, changes.size)

        val history = handler("ab", 2)
        // The undo stack holds "a" at cursor 1, with one stored character.
        val undo = UndoManager().apply { undoStack = StackNode(1, null, value("a", 1)); storedChars = 1 }
        history.undoManager = undo
        // UNDO reports "a", pushes the current "ab" onto the redo stack, and leaves storedChars at
        // 1.
        key(UNDO, PreparedSelection(value("ab", 2)), history)
        assertEquals(value("a", 1), changes.last())
        assertEquals(value("ab", 2), undo.redoStack!!.value)
        assertEquals(1, undo.storedChars)
        // REDO reports "ab" again, empties the redo stack and raises storedChars to 3.
        key(REDO, PreparedSelection(value("a", 1)), history)
        assertEquals(value("ab", 2), changes.last())
        assertNull(undo.redoStack)
        assertEquals(3, undo.storedChars)
    }

    @Test
    fun pointerSelectionConsumesOnlyWithAnEnabledLaidOutText() {
        val manager = SelectionManager(value("hello", 0), OneArgFunction { null })
        val handler = io.flutter.plugin.editing.SelectionGestureHandler(manager)
        val mode = Support()
        val consumed = Ref.BooleanRef()
        val change = PointerChange(42L)
        // While the manager has no field state with a layout, selector 20 leaves the change and
        // the flag untouched.
        run(handler, mode, consumed, 20, change)
        assertFalse(change.consumed || consumed.element)
        manager.fieldState = FieldState().apply { layout = LayoutSnapshot(TextLayout(LayoutInput(FieldTextStyle(styleOf()), 1), 0L, false)) }
        // Once the text is laid out, the change is consumed, the flag is set, and one update is
        // recorded with the value, position 42, false and the mode.
        run(handler, mode, consumed, 20, change)
        assertTrue(change.consumed && consumed.element)
        assertEquals(listOf(listOf(manager.value(), 42L, false, mode)), handler.updates)
    }

    @Test
    fun recentValuesAtTheCapEvictTheSmallest() {
        val editor = PrefEditor()
        val first = PrefKey("first")
        val second = PrefKey("second")
        val used = PrefKey("used")
        editor.put(first, setOf("b", "d"))
        editor.put(second, setOf("a"))
        editor.put(RecentValues.COUNT_KEY, 29L)
        // The count is already at 29. Adding "new" under used empties the smallest set, the
        // one-value second, and leaves the larger first alone, so the count stays 29 and "new"
        // becomes the last value.
        assertNull(SwitchFunction(null as RecentValues?, "new", "used", used).invoke(editor))
        assertEquals(setOf("b", "d"), editor[first])
        assertEquals(emptySet<String>(), editor[second])
        assertEquals(setOf("new"), editor[used])
        assertEquals(29L, editor[RecentValues.COUNT_KEY])
        assertEquals("new", editor[RecentValues.LAST_KEY])
    }

    @Test
    fun placesTheBadgeAndTheDraggedNode() {
        val density = MeasureContext(6f)
        val leading = PlacedItem(30, 10)
        val wide = PlacedItem(49, 15)
        val narrow = PlacedItem(48, 15)
        val scope = PlaceScope()
        // With a density of 6, each call places the leading item at 0,0 and then the badge at y
        // -7. The 49-wide badge goes at x 6 and the 48-wide one at x -6.
        run(wide, density, leading, 22, scope)
        run(narrow, density, leading, 22, scope)
        assertEquals(listOf(listOf(leading, 0, 0), listOf(wide, 6, -7), listOf(leading, 0, 0), listOf(narrow, -6, -7)), scope.placed)

        val item = PlacedItem(1, 1)
        // The "open" anchor is at 100.4 and the offset is 40.6. The horizontal node places the
        // item at x 100, and the vertical one places it at y 41.
        val state = AnchorState(DraggableAnchors(mapOf("open" to 100.4f)), MutableValue("open"), 40.6f)
        val placed = PlaceScope()
        run(MeasureContext(1f, true), DraggableNode(state, ScrollAxis.Horizontal), item, 23, placed)
        run(MeasureContext(1f), DraggableNode(state, ScrollAxis.Vertical), item, 23, placed)
        assertEquals(listOf(listOf(item, 100, 0), listOf(item, 0, 41)), placed.placed)
    }
}
