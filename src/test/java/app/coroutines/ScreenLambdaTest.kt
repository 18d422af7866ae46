/*
 * Robolectric tests for ScreenLambda, which is built from a kind number and a payload and invoked
 * with three arguments. Most kinds echo their payload and arguments. Kinds 0, 24 and 29 build
 * remembered modifiers or nodes through GroupComposerImpl, and the test calls composer()
 * repeatedly over shared slots so that it can recompose. Other kinds track layout size, set a
 * checked text selection, release a mutex or semaphore permit, or hand on a failure. Composition
 * locals such as density are seeded into the shared locals map before the composing kinds run.
 */
package app.coroutines

import app.coroutines2.*
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.financialconnections.features.consent.ConsentState
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.link.FailureCallback
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.uicore.text.EmbeddableImage
import coordinates.LayoutInfo
import fieldnode.TextFieldSemanticsNode
import font.FontResolverImpl
import gestures.GestureLambda
import graphics.ImageSpec
import input.AnnotatedString
import input.FieldValue
import input.TextFieldValue
import layoutscope.BoxLayoutScope
import layoutscope.InsetsScope
import lazylist.LazyListState
import measure.*
import modifier.ComposedModifier
import modifier.ModifierCompanion
import modifier.UiModifier
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.Locals
import selection.SelectionConstants
import selection.SelectionManager
import sync.MutexLock
import sync.SemaphoreLock
import text.TextStyleSpec
import textfield.HandleMode
import textfield.LegacyFieldState
import unit.Direction
import unit.PackedSize
import unit.SizeConstraints
import units.Density
import unnamed.BulletsEntry

@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    /**
     * JUnit creates a new test instance for each test, so these start empty per test and are
     * shared only among that test's composers.
     */
    private val slots = ArrayList<Any?>()
    private val locals = HashMap<Any?, Any?>()

    /** A new composer over the same slots: a later pass recomposes over what an earlier one remembered. */
    private fun composer() = GroupComposerImpl(slots, locals)

    @Test
    fun screenPiecesAndLogicReceiveThePayloadAndArguments() {
        val layout = object : scope.LayoutScope {}
        val item = object : lazy.ItemScope {}
        val content = object : scope.ContentScope {}
        val composer = composer()
        // Each entry pairs the kind with its payload, then pairs that with the first argument.
        // Every kind is expected to return the payload, the first argument, the composer and 7.
        val pieces = listOf(
            2 to ConsentPane() to layout, 3 to ConsentState.Payload() to item, 4 to ImageSpec() to object : BoxLayoutScope {},
            5 to LinkAccountPickerState.Payload() to item, 6 to TextResource() to layout, 7 to NetworkingLinkVerificationState.Payload() to item,
            8 to NetworkingSaveToLinkVerificationState.Payload() to item, 9 to StateHandle() to true, 10 to LazyListState() to object : InsetsScope {},
            11 to PaymentMethodState() to content, 12 to RuntimeEnvironment.getApplication() to layout, 13 to WalletUiState() to content,
            14 to object : ResolvableString {} to content, 18 to PaymentSheet.Appearance.Embedded() to layout,
            19 to PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure() to layout, 20 to DisplayableSavedPaymentMethod() to layout,
            21 to EmbeddableImage.Bitmap() to "src", 28 to BulletsEntry("b", emptyList()) to layout,
        )
        for ((kindPayload, first) in pieces) {
            val (kind, payload) = kindPayload
            // The message names the kind, so a failure shows which case broke.
            assertEquals("kind $kind", listOf(payload, first, composer, 7), ScreenLambda(kind, payload, null).invoke(first, composer, 7))
        }
        // Kinds 15 to 17 return their payload followed by the three arguments, with no composer
        // among them.
        val logic = listOf(
            listOf(15, PaymentMethodMetadata(), true, "e@x.test", LinkAccount()),
            listOf(16, USBankAccountFormViewModel(), BankFormScreenState(), PaymentMethod.BillingDetails(), false),
            listOf(17, object : DefaultVerticalModeFormInteractor {}, false, PaymentMethodIncentive(), true),
        )
        for (c in logic) {
            assertEquals("kind ${c[0]}", c.drop(1), ScreenLambda(c[0] as Int, c[1], null).invoke(c[2], c[3], c[4]))
        }
    }

    @Test
    fun rememberedNodeIsKeptUntilTheLocalChanges() {
        val factory = ModifierFactory()
        // The first composition remembers a new node in the slots.
        val first = ScreenLambda(0, factory, null).invoke(null, composer(), 0)
        assertTrue(first is RememberedNode)
        val again = composer()
        // Recomposing over the same slots returns the remembered node itself, not a new one.
        assertSame(first, ScreenLambda(0, factory, null).invoke(null, again, 0))
        // No group is left open after recomposition, which shows that every group it began was
        // ended.
        assertTrue(again.openGroups.isEmpty())
        LocalHolder.current = Any()
        // A new value for the local invalidates what was remembered, so a fresh node is created.
        assertNotSame(first, ScreenLambda(0, factory, null).invoke(null, composer(), 0))
    }

    @Test
    fun minimumSizeModifierRaisesTheChildsMinimumToTheDefaultTextSize() {
        // The composing kind reads density, font resolver and layout direction from these locals.
        locals[Locals.density] = Density { 2f }
        locals[Locals.fontResolver] = FontResolverImpl()
        locals[Locals.layoutDirection] = Direction.Ltr
        val style = TextStyleSpec()
        val modifier = ScreenLambda(24, style, null).invoke(null, composer(), 0) as LayoutModifier
        // The modifier wraps the companion, which acts as the empty base of the chain.
        assertSame(ModifierCompanion.instance, modifier.base)
        val constraints = SizeConstraints(SizeConstraints.pack(0, 100, 0, 30))
        // A 10 by 40 child is measured. The assertion below shows the width raised to the minimum
        // and the height capped at 30.
        val result = modifier.measure(MeasureContext(1f), MeasurableNode(10, 40), constraints) as MeasureResult
        // 14 sp at density 2 is 28 px: width raised to 28, height kept at the maximum of 30
        assertEquals(listOf(28, 30), listOf(result.width, result.height))
        val placement = PlacementContext()
        result.placement(placement)
        // The first placement entry is skipped, so the test checks only the two coordinates, and
        // the child sits at the origin.
        assertEquals(listOf(0, 0), placement.placements.single().subList(1, 3))

        locals[Locals.density] = Density { 1f }
        val again = ScreenLambda(24, style, null).invoke(null, composer(), 0) as LayoutModifier
        // The measure lambda stays the same instance after recomposition, yet it now yields 14
        // instead of 28. So the minimum size is read from state that the recomposition updated,
        // not fixed inside the lambda.
        assertSame(modifier.measure, again.measure)
        val smaller = again.measure(MeasureContext(1f), MeasurableNode(10, 4), constraints) as MeasureResult
        // At density 1 the minimum is 14 px, which raises both the width of 10 and the height of 4
        // to 14.
        assertEquals(listOf(14, 14), listOf(smaller.width, smaller.height))
    }

    @Test
    fun layoutSizeIsTracked() {
        val state = LegacyFieldState { it }
        // The size is packed with width 3 in the high bits and height 4 in the low bits. The
        // tracker stores it together with the default selection mode.
        assertEquals(Unit, ScreenLambda(1, state, null).invoke(null, LayoutInfo((3L shl 32) or 4L), null))
        assertEquals(listOf((3L shl 32) or 4L, SelectionConstants.DEFAULT), listOf(state.layoutTracker.size, state.layoutTracker.mode))
    }

    @Test
    fun setSelectionChecksTheRangeAndSendsANewValue() {
        val sent = ArrayList<Any?>()
        val text = AnnotatedString("hello")
        val manager = SelectionManager(input.TextFieldValue(input.AnnotatedString(""), 0L), functions.OneArgFunction { null })
        // The offset mapping subtracts 1 to turn transformed offsets into original ones. The node
        // starts with the collapsed selection (1, 1).
        fun node(enabled: Boolean = true) =
            TextFieldSemanticsNode(TextFieldValue(text, (1L shl 32) or 1L), enabled, { it - 1 }, manager, LegacyFieldState { sent.add(it) })
        // When original is true, the offsets skip the mapping and are used as they are.
        fun select(start: Int, end: Int, original: Boolean, enabled: Boolean = true) =
            ScreenLambda(27, node(enabled), null).invoke(start, end, original)

        // transformed (5, 3) maps back to the reversed range (4, 2)
        assertEquals(true, select(5, 3, false))
        // A valid selection switches the manager into selection mode.
        assertTrue(manager.selectionActive)
        val value = sent.single() as FieldValue
        // The new value keeps the text and reverses nothing, so start 4 sits in the high bits and
        // end 2 in the low bits. It carries no composition.
        assertEquals(listOf(text, (4L shl 32) or 2L, null), listOf(value.annotatedString, value.selection, value.composition))
        // out of range: (7, 3) maps to (6, 2) past the end, and (0, 2) to (-1, 1)
        manager.handleMode = HandleMode.Selection
        assertEquals(listOf(false, false), listOf(select(7, 3, false), select(0, 2, false)))
        // Rejected ranges hide the handles and reset the handle mode, and they send no value, so
        // the count stays at 1.
        assertEquals(listOf(false, HandleMode.None, 1), listOf(manager.handlesVisible, manager.handleMode, sent.size))
        // the current selection, or a disabled node: nothing changes
        assertEquals(listOf(false, false), listOf(select(1, 1, true), select(0, 3, true, enabled = false)))
        // original offsets, collapsed: a value is sent and the handles stay hidden
        manager.handlesVisible = true
        assertEquals(true, select(3, 3, true))
        // A collapsed selection hides the handles even though they were visible beforehand.
        assertEquals(listOf(false, (3L shl 32) or 3L), listOf(manager.handlesVisible, (sent.last() as FieldValue).selection))
    }

    @Test
    fun magnifierModifierRemembersItsSizeAndPositionLambda() {
        locals[Locals.density] = Density { 1f }
        val manager = SelectionManager(input.TextFieldValue(input.AnnotatedString(""), 0L), functions.OneArgFunction { null })
        val base = object : UiModifier {}
        // Kind 29 wraps the given base in a composed modifier whose factory is a gesture lambda.
        val modifier = ScreenLambda(29, manager, null).invoke(base, composer(), 0) as ComposedModifier
        assertSame(base, modifier.base)
        val gesture = modifier.factory as GestureLambda
        // The position lambda reports the manager and the last known size, which is 0 before any
        // size change.
        assertEquals(listOf(manager, PackedSize(0L)), gesture.position())
        gesture.onSizeChanged(PackedSize(5L))
        val again = (ScreenLambda(29, manager, null).invoke(base, composer(), 0) as ComposedModifier).factory as GestureLambda
        // Recomposition reuses the remembered position lambda, so it reports the size set through
        // the earlier instance.
        assertSame(gesture.position, again.position)
        assertEquals(listOf(manager, PackedSize(5L)), again.position())
    }

    @Test
    fun cancelReleasesTheMutexAndTheSemaphorePermit() {
        val mutex = MutexLock()
        mutex.locked = true
        mutex.holder = "owner"
        // Kind 22 unlocks the mutex and clears its holder.
        assertEquals(Unit, ScreenLambda(22, mutex, null).invoke(null, null, null))
        assertEquals(listOf(false, null), listOf(mutex.locked, mutex.holder))

        val semaphore = SemaphoreLock(2)
        semaphore.available = 0
        ScreenLambda(23, semaphore, null).invoke(null, null, null)
        // Each call releases one permit, so two calls take the count from 0 back to 2.
        ScreenLambda(23, semaphore, null).invoke(null, null, null)
        assertEquals(2, semaphore.available)
    }

    @Test
    fun failureIsHandedOn() {
        val handler = FailureCallback()
        val failure = IllegalStateException("x")
        // The failure is passed to the callback unchanged, and the case returns Unit.
        assertEquals(Unit, ScreenLambda(26, handler, null).invoke(failure, null, null))
        assertEquals(listOf(failure), handler.failures)
    }
}
