/*
 * Tests ComposeLambdaDispatcher, which picks a composable body by kind number and runs it with two
 * captured values. Scopes implements every scope interface and Fn every function interface, so
 * either can fill any slot; Fn returns its last argument, or null when it has none. Screen kinds
 * are checked through the calls they record in ScreenCalls. The other kinds are checked by the
 * content they build, the spans they set, the modifiers they return and the slots they fill in the
 * composer.
 */
package app.ui.compose

import android.graphics.Typeface
import android.text.SpannableString
import app.coroutines2.MutableState
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator
import com.stripe.android.financialconnections.features.generic.GenericScreenState
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.model.LinkBrand
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.addresselement.AddressFormController
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.ach.AchSpannableFactory
import composition.ComposeContextImpl
import font.ReadyTypeface
import font.TypefaceOutcome
import font.WeightSpec
import functions.Callback
import functions.OneArgFunction
import functions.TwoArgFunction
import geometry.PackedOffset
import gesture.PointerHandlerLambda
import input.PointerInputModifier
import interaction.InteractionTracker
import layout.*
import modifier.ModifierCompanion
import navigation.NavigationHandle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paint.TypefaceState
import result.ScreenCalls
import result.UnitResult
import snapshots.Snapshots
import spans.TypefaceStyleSpan
import text.SpanStyleSpec
import text.TextStyleSpec

object Scopes : RowLayoutScope, scope.LayoutScope, lazy.ItemScope, scope.FormScope, ContentScope, ColumnLayoutScope, BoxLayoutScope

object Fn : OneArgFunction, Callback, TwoArgFunction, NavigationHandle {
    override fun invoke(a: Any?) = a
    override fun invoke(): Any? = null
    override fun invoke(a: Any?, b: Any?) = b
}

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaDispatcherTest {
    @Test fun forwardsToScreens() {
        val composer = ComposeContextImpl()
        val cases = listOf(
            Triple(1, IntentConfirmationChallengeActivity(), MutableState()) to "onCreateContent",
            Triple(2, Fn, TapToAddNavigator.Screen()) to "screenContent",
            Triple(3, InstitutionPickerState.Payload(), Fn) to "payloadItem",
            Triple(4, Async.Success(1), Fn) to "successItem",
            Triple(5, Fn, Destination()) to "destinationContent",
            Triple(6, Fn, SignUpScreenState()) to "signUpContent",
            Triple(7, LinkBrand(), Fn) to "brandContent",
            Triple(8, InputAddressViewModel(), AddressFormController()) to "addressFormContent",
            Triple(9, "mandate", TextStyleSpec()) to "mandateButtonContent",
            Triple(10, "visa", Fn) to "cardArtContent",
            Triple(11, DisplayableSavedPaymentMethod(), MutableState()) to "paymentMethodRow",
            Triple(14, Fn, GenericScreenState()) to "genericScreenContent",
        )
        // Each screen kind must return UnitResult and record one call naming its screen function,
        // followed by both captured values, the scope, the composer and the flags 3.
        for ((c, name) in cases) {
            val (kind, p, s) = c
            assertSame(UnitResult, ComposeLambdaDispatcher(kind, p, s).invoke(Scopes, composer, 3))
            // Kinds 2, 6 and 14 pass the second captured value first, so the expected order is
            // swapped for them.
            val swapped = kind == 2 || kind == 6 || kind == 14
            assertEquals(listOf(name, if (swapped) s else p, if (swapped) p else s, Scopes, composer, 3), ScreenCalls.calls.last())
        }
    }

    @Test fun builderFilledContent() {
        val slots = ArrayList<Any?>()
        val seen = ArrayList<Any?>()
        // Kind 0 lets the OneArgFunction fill a ContentBuilder, here adding the count seen so far,
        // and renders each entry through the ComposableContent.
        val k0 = ComposeLambdaDispatcher(0, OneArgFunction { (it as ContentBuilder).entries.add(seen.size) }, ComposableContent { e, _, _ -> seen.add(e) })
        k0.invoke(Scopes, ComposeContextImpl(slots), 0)
        k0.invoke(Scopes, ComposeContextImpl(slots), 0x11)
        k0.invoke(Scopes, ComposeContextImpl(slots).apply { skipping = true }, 0x10)
        assertEquals(listOf(0, 1), seen)
        // All three calls share one slot list, which ends with a single entry, so repeated
        // composition reuses one slot instead of adding one per call.
        assertEquals(1, slots.size)
    }

    @Test fun typefaceSpan() {
        val asked = ArrayList<Any>()
        var outcome: TypefaceOutcome = ReadyTypeface(Typeface.MONOSPACE)
        val resolver = TypefaceState(font.FamilyResolver { _, w, s, syn -> asked.add(listOf(w, s, syn)); outcome })
        val text = SpannableString("hello")
        // Kind 12 takes a span style and a range and sets a typeface span on the captured text. It
        // resolves the typeface through the factory's TypefaceState.
        val k12 = ComposeLambdaDispatcher(12, text, AchSpannableFactory(resolver))
        assertSame(UnitResult, k12.invoke(SpanStyleSpec(null, null, null, null), 1, 3))
        assertEquals(listOf(WeightSpec.DEFAULT, 0, 65535), asked[0])
        val span = text.getSpans(0, 5, TypefaceStyleSpan::class.java).single()
        assertSame(Typeface.MONOSPACE, span.typeface)
        assertEquals(listOf(1, 3, 33), listOf(text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span)))
        // A typeface that is already ready is used directly and not cached.
        assertNull(resolver.cache)
        // A plain TypefaceOutcome is cached. The two lookups that follow, with weight 700, style 1
        // and synthesis 0, and with nothing set, leave exactly two cache entries, and both new
        // spans use SERIF.
        outcome = TypefaceOutcome(Typeface.SERIF)
        k12.invoke(SpanStyleSpec(null, WeightSpec(700), font.StyleSpec(1), font.SynthesisSpec(0)), 0, 2)
        k12.invoke(SpanStyleSpec(null, null, null, null), 0, 2)
        assertEquals(listOf(WeightSpec(700), 1, 0), asked[1])
        assertSame(outcome, resolver.cache!!.outcome)
        assertNull(resolver.cache!!.next!!.next)
        assertEquals(2, text.getSpans(0, 2, TypefaceStyleSpan::class.java).count { it.typeface == Typeface.SERIF })
    }

    @Test fun pressPointerModifier() {
        val slots = ArrayList<Any?>()
        val tracker = InteractionTracker()
        val k13 = ComposeLambdaDispatcher(13, Fn, tracker)
        val composer = ComposeContextImpl(slots)
        // Kind 13 returns a pointer-input modifier keyed on the tracker. Its handler is remembered
        // in the slot list, and the empty openGroups shows that every group it opened was closed.
        val first = k13.invoke(ModifierCompanion.instance, composer, 0) as PointerInputModifier
        assertTrue(composer.openGroups.isEmpty())
        val again = k13.invoke(ModifierCompanion.instance, ComposeContextImpl(slots), 0) as PointerInputModifier
        assertSame(first.handler, again.handler)
        assertSame(tracker, first.key)
        val handler = first.handler as PointerHandlerLambda
        assertTrue(handler.scope is ui.DragState)
        val press = handler.pressState as MutableState
        press.value = "pressed"
        // A different tracker changes the key, so a new handler is built and the old press state
        // drops back to null.
        val other = ComposeLambdaDispatcher(13, Fn, InteractionTracker()).invoke(ModifierCompanion.instance, ComposeContextImpl(slots), 0) as PointerInputModifier
        assertNotSame(handler, other.handler)
        assertNull(press.value)
    }

    @Test fun animatedOffsetModifier() {
        val target = MutableState(PackedOffset(7L))
        var getter: Callback? = null
        // Kind 15 passes the OneArgFunction a getter for the offset and returns whatever that
        // function returns.
        val k15 = ComposeLambdaDispatcher(15, OneArgFunction { getter = it as Callback; ModifierCompanion.instance }, Callback { target.value })
        val composer = ComposeContextImpl()
        assertSame(ModifierCompanion.instance, k15.invoke(ModifierCompanion.instance, composer, 0))
        assertTrue(composer.openGroups.isEmpty())
        assertEquals(PackedOffset(7L), getter!!.invoke())
        target.value = PackedOffset(9L)
        // The getter returns the new value 9 once the global snapshot has been advanced after the
        // write.
        Snapshots.advanceGlobalSnapshot()
        assertEquals(PackedOffset(9L), getter!!.invoke())
    }
}
