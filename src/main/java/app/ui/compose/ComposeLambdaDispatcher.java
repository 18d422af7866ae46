/*
 * Bundles many small behaviours into one three-argument function object: the constructor stores a
 * selector and two captured values, and invoke branches on the selector, casting the captures and
 * the three call arguments to the types that branch expects. Most branches forward to a content
 * function, passing the captured pair, then a layout scope, the composition context and an Integer
 * of change flags. Branches 0 and 13 and the default branch work with the composition context
 * directly, reading and writing remembered slots in a fixed order. Branch 12 instead resolves a
 * typeface and attaches a span to a captured Spannable.
 */
package app.ui.compose;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.ScrollInfo;
import animation.ScrollState;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.LinkBrand;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.addresselement.AddressFormController;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.AchSpannableFactory;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.ui.CardArtImageKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.view.LambdaAdapter;

import composition.ComposeContext;
import composition.ComposeContextImpl;
import composition.Effects;
import composition.ReadableValue;
import composition.SlotDefaults;
import composition.WritableValue;

import app.coroutines.StateMachineLambda;

import font.FamilyResolver;
import font.FamilySpec;
import font.ReadyTypeface;
import font.StyleSpec;
import font.SynthesisSpec;
import font.TypefaceOutcome;
import font.WeightSpec;

import functions.Callback;
import functions.OneArgFunction;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;

import geometry.PackedOffset;

import gesture.PointerHandlerLambda;

import input.PointerInputModifiers;

import interaction.InteractionTracker;

import lambdas.ValueGetter;

import layout.BoxLayoutScope;
import layout.ColumnLayoutScope;
import layout.ContentScope;
import layout.RowLayoutScope;

import lazy.ItemScope;

import modifier.ModifierCompanion;
import modifier.UiModifier;

import navigation.NavigationHandle;

import paint.TypefaceLink;
import paint.TypefaceState;

import result.UnitResult;

import scope.FormScope;
import scope.LayoutScope;

import spans.TypefaceStyleSpan;

import text.SpanStyleSpec;
import text.TextStyleSpec;

import theme.ThemeColors;

import ui.DragState;

/**
 * Three-argument lambda whose behaviour is selected by {@code kind}.
 */
public final class ComposeLambdaDispatcher implements ThreeArgFunction {

    /**
     * Selects the branch in invoke: 0 through 14 each pick a case, and any other value, negatives
     * included, runs the default branch.
     */
    public final int kind;
    /**
     * The expected type of each captured value depends on kind; a wrong type is not caught at
     * construction and only fails with ClassCastException when invoke runs that branch.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Stores the selector and both captures exactly as given; the second constructor below takes
     * the same values in a different order.
     */
    public ComposeLambdaDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returns UnitResult.INSTANCE for branches 0 and 12, a UiModifier for 13 and the default, and
     * whatever the forwarded function returns otherwise. A null p3 throws NullPointerException in
     * every branch that unboxes it or calls getClass on it.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                OneArgFunction optionsProvider = (OneArgFunction) this.primary;
                ComposableContent compose = (ComposableContent) this.secondary;
                ContentScope lazyContentScope = (ContentScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                Integer flags = (Integer) p3;

                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                int skipFlag = flags.intValue();
                boolean skipCheck = true;
                // skipCheck is false only when bit 4 is set and bit 0 is clear: flags 16 gives 16
                // & 0x11 = 16, so false; flags 17 gives 17, so true; flags 0 gives 0, so true. It
                // is passed to shouldExecute together with the low bit.
                if ((skipFlag & 0x11) == 16) {
                    skipCheck = false;
                }
                if (composerImpl.shouldExecute(skipFlag & 1, skipCheck)) {
                    // The builder is created once, on the pass that finds SlotDefaults.EMPTY in
                    // this slot, and the same instance is reused on later passes.
                    Object rawValue = composerImpl.rememberedValue();
                    if (rawValue == SlotDefaults.EMPTY) {
                        rawValue = new ContentBuilder();
                        composerImpl.updateRememberedValue(rawValue);
                    }
                    ContentBuilder builder = (ContentBuilder) rawValue;
                    // Clearing first makes each pass rebuild the entries from scratch; without it,
                    // every recomposition would append another copy of what optionsProvider adds.
                    builder.entries.clear();
                    optionsProvider.invoke(builder);
                    builder.compose(compose, composerImpl, 0);
                } else {
                    // When the body is not executed, the composer still has to be moved past this
                    // group so later slot reads line up.
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // Branches 1 through 11 and 14 do no work of their own: each casts its captures and
            // the three arguments and forwards them, so their result is that of the called
            // function.
            case 1: {
                IntentConfirmationChallengeActivity activity = (IntentConfirmationChallengeActivity) this.primary;
                WritableValue value = (WritableValue) this.secondary;
                return IntentConfirmationChallengeActivity.onCreateContent(activity, value, (RowLayoutScope) p1, (ComposeContext) p2, (Integer) p3);
            }
            case 2: {
                // The captures are passed in secondary, primary order here, as in branches 6 and
                // 14.
                return TapToAddLayoutKt.screenContent((TapToAddNavigator.Screen) this.secondary, (OneArgFunction) this.primary, (LayoutScope) p1, (ComposeContext) p2, (Integer) p3);
            }
            case 3: {
                InstitutionPickerState.Payload payload = (InstitutionPickerState.Payload) this.primary;
                Callback onClick = (Callback) this.secondary;
                ItemScope items = (ItemScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                Integer flags = (Integer) p3;
                return InstitutionPickerScreenKt.payloadItem(
                        payload,
                        onClick,
                        items,
                        composer,
                        flags
                );
            }
            case 4: {
                return InstitutionPickerScreenKt.successItem((Async.Success) this.primary, (Callback) this.secondary, (ItemScope) p1, (ComposeContext) p2, (Integer) p3);
            }
            case 5: {
                NavigationHandle navController = (NavigationHandle) this.primary;
                Destination destination = (Destination) this.secondary;
                RowLayoutScope row = (RowLayoutScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                Integer flags = (Integer) p3;
                return FinancialConnectionsSheetNativeActivity.destinationContent(navController, destination, row, composer, flags);
            }
            case 6: {
                return SignUpScreenKt.signUpContent((SignUpScreenState) this.secondary, (OneArgFunction) this.primary, (FormScope) p1, (ComposeContext) p2, (Integer) p3);
            }
            case 7: {
                LinkBrand brand = (LinkBrand) this.primary;
                Callback action = (Callback) this.secondary;
                ContentScope contentScope = (ContentScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                return WalletScreenKt.brandContent(brand, action, contentScope, composer, (Integer) p3);
            }
            case 8: {
                InputAddressViewModel viewModel = (InputAddressViewModel) this.primary;
                AddressFormController formController = (AddressFormController) this.secondary;
                return InputAddressScreenKt.addressFormContent(viewModel, formController, (ContentScope) p1, (ComposeContext) p2, (Integer) p3);
            }
            case 9: {
                String mandateText = (String) this.primary;
                TextStyleSpec textStyle = (TextStyleSpec) this.secondary;
                ColumnLayoutScope column = (ColumnLayoutScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                Integer flags = (Integer) p3;
                return BacsMandateButtonKt.mandateButtonContent(mandateText, textStyle, column, composer, flags);
            }
            case 10: {
                String brand = (String) this.primary;
                TwoArgFunction setCardBrandChoice = (TwoArgFunction) this.secondary;
                BoxLayoutScope box = (BoxLayoutScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                return CardArtImageKt.cardArtContent(brand, setCardBrandChoice, box, composer, (Integer) p3);
            }
            case 11: {
                DisplayableSavedPaymentMethod paymentMethod = (DisplayableSavedPaymentMethod) this.primary;
                ReadableValue onSelected = (ReadableValue) this.secondary;
                return ManageScreenUIKt.paymentMethodRow(paymentMethod, onSelected, (ColumnLayoutScope) p1, (ComposeContext) p2, (Integer) p3);
            }
            case 12: {
                // Resolves the span style's typeface and applies it to the given range.
                Spannable spannable = (Spannable) this.primary;
                AchSpannableFactory factory = (AchSpannableFactory) this.secondary;
                SpanStyleSpec style = (SpanStyleSpec) p1;
                int startIndex = ((Integer) p2).intValue();
                int endIndex = ((Integer) p3).intValue();

                // A null weight becomes WeightSpec.DEFAULT, a null style becomes 0 and a null
                // synthesis becomes 65535; a null family is passed on unchanged. For a style with
                // all four unset, the call is resolve(null, DEFAULT, 0, 65535).
                FamilySpec fontFamily = style.fontFamily;
                WeightSpec fontWeight = style.weight;
                if (fontWeight == null) {
                    fontWeight = WeightSpec.DEFAULT;
                }
                int fontStyle = 0;
                StyleSpec styleFlags = style.fontStyle;
                if (styleFlags != null) {
                    fontStyle = styleFlags.value;
                }
                int fontSynthesis = 65535;
                SynthesisSpec synthesis = style.synthesis;
                if (synthesis != null) {
                    fontSynthesis = synthesis.value;
                }

                // The factory's resolver must be a TypefaceState whose loader is a FamilyResolver;
                // otherwise the casts throw before any span is set.
                TypefaceState resolver = (TypefaceState) factory.resolver;
                TypefaceOutcome resolved = ((FamilyResolver) resolver.loader).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);
                Typeface typeface;

                // An outcome that is not a ReadyTypeface is wrapped in a new TypefaceLink whose
                // next link is the previous cache head, and that link becomes the new head, so
                // each such resolve adds one link to resolver.cache.
                if (!(resolved instanceof ReadyTypeface)) {
                    TypefaceLink link = new TypefaceLink(resolved, resolver.cache);
                    resolver.cache = link;
                    Object initial = link.element;
                    // getClass throws NullPointerException when the element is null, so a null
                    // never reaches the cast or the span.
                    initial.getClass();
                    typeface = (Typeface) initial;
                } else {
                    ReadyTypeface direct = (ReadyTypeface) resolved;
                    Object result = direct.value;
                    result.getClass();
                    typeface = (Typeface) result;
                }

                // The span covers startIndex inclusive to endIndex exclusive, and the
                // exclusive-exclusive flag keeps text inserted at either boundary outside it.
                spannable.setSpan(new TypefaceStyleSpan(typeface, 1), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return UnitResult.INSTANCE;
            }
            case 13: {
                OneArgFunction block = (OneArgFunction) this.primary;
                InteractionTracker interactionSource = (InteractionTracker) this.secondary;
                UiModifier modifier = (UiModifier) p1;
                ComposeContext composer = (ComposeContext) p2;
                // Unlike branch 0, the flags are not inspected here; getClass only makes a null p3
                // fail early.
                Integer flags = (Integer) p3; flags.getClass();

                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                // Opens a replace group with a fixed key; it must be closed by the endGroup call
                // before returning, and every slot read in between depends on the same order of
                // calls on each pass.
                composerImpl.startReplaceGroup(-102778667);

                Object dragStateContainer = composerImpl.rememberedValue();
                Object defaultKey = SlotDefaults.EMPTY;
                if (dragStateContainer == defaultKey) {
                    // The drag scope is remembered once and never recreated, so the same DragState
                    // is seen on every pass of this group.
                    dragStateContainer = Effects.rememberScope(composerImpl);
                    composerImpl.updateRememberedValue(dragStateContainer);
                }
                DragState dragState = (DragState) dragStateContainer;

                Object cached = composerImpl.rememberedValue();
                if (cached == defaultKey) {
                    // Holds null until something writes it; the same WritableValue is handed to
                    // both the effect lambda and the pointer handler, which is how they share
                    // state.
                    cached = Effects.mutableValueOf(null);
                    composerImpl.updateRememberedValue(cached);
                }
                WritableValue state = (WritableValue) cached;

                // Keeps the latest block reachable through draggableState without forcing the
                // pointer handler to be rebuilt just because a new block lambda arrived.
                WritableValue draggableState = Effects.rememberUpdatedValue(block, composerImpl);

                boolean dirtyEffect = composerImpl.changed(interactionSource);
                Object effectValue = composerImpl.rememberedValue();
                // The effect lambda is rebuilt only when interactionSource changes or on the first
                // pass, and disposableEffect is keyed on the same interactionSource.
                if (dirtyEffect || effectValue == defaultKey) {
                    effectValue = new LambdaAdapter(21, state, interactionSource);
                    composerImpl.updateRememberedValue(effectValue);
                }
                Effects.disposableEffect(interactionSource, (OneArgFunction) effectValue, composerImpl);

                // The non-short-circuit | evaluates all three checks on every pass, so the
                // composer sees the same sequence of calls whichever one reports a change.
                boolean dirtyPointer = composerImpl.changedInstance(dragState) | composerImpl.changed(interactionSource)
                        | composerImpl.changed(draggableState);

                Object pointerHandler = composerImpl.rememberedValue();
                // A new handler is made when the drag scope instance, the interaction source or
                // draggableState changes; otherwise the remembered handler is reused.
                if (dirtyPointer || pointerHandler == defaultKey) {
                    pointerHandler = new PointerHandlerLambda(dragState, state, interactionSource, draggableState);
                    composerImpl.updateRememberedValue(pointerHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;

                // The returned modifier is built from ModifierCompanion.instance, keyed on
                // interactionSource, with the remembered handler.
                UiModifier resultModifier = PointerInputModifiers.pointerInput(ModifierCompanion.instance, interactionSource, handler);
                composerImpl.endGroup(false);
                return resultModifier;
            }
            case 14: {
                GenericScreenState state = (GenericScreenState) this.secondary;
                OneArgFunction block = (OneArgFunction) this.primary;
                ContentScope item = (ContentScope) p1;
                ComposeContext composer = (ComposeContext) p2;
                Integer changed = (Integer) p3;
                return GenericScreenKt.genericScreenContent(state, block, item, composer, changed);
            }
            default: {
                Callback onExpand = (Callback) this.secondary;
                OneArgFunction block = (OneArgFunction) this.primary;
                UiModifier receiver = (UiModifier) p1;
                ComposeContext composer = (ComposeContext) p2;
                Integer flags = (Integer) p3;
                flags.getClass();

                ComposeContextImpl impl = (ComposeContextImpl) composer;
                // Opens a replace group with a fixed key, closed by endGroup just before the
                // return; the four remembered slots inside are read in the same order every pass.
                impl.startReplaceGroup(759876635);

                Object it = impl.rememberedValue();
                Object empty = SlotDefaults.EMPTY;
                if (it == empty) {
                    // The derived value wrapping onExpand is created once and reused, so a
                    // different onExpand passed on a later pass does not replace it.
                    it = Effects.derivedValueOf(onExpand);
                    impl.updateRememberedValue(it);
                }
                ReadableValue clickHandler = (ReadableValue) it;

                Object value = impl.rememberedValue();
                if (value == empty) {
                    // The starting offset is copied from the derived value only when the
                    // ScrollState is first created; later changes to that value do not recreate
                    // the state.
                    PackedOffset start = new PackedOffset(((PackedOffset) clickHandler.getValue()).packed);
                    value = new ScrollState(start, ThemeColors.offsetConverter, new PackedOffset(ThemeColors.offsetThreshold), 8);
                    impl.updateRememberedValue(value);
                }
                ScrollState state = (ScrollState) value;

                boolean dirty = impl.changedInstance(state);
                Object behaviorReset = impl.rememberedValue();
                // The state-machine lambda is rebuilt when a different ScrollState instance is
                // remembered, or on the first pass.
                if (dirty || behaviorReset == empty) {
                    behaviorReset = new StateMachineLambda(clickHandler, state, null, 23);
                    impl.updateRememberedValue(behaviorReset);
                }
                // The key is the constant UnitResult.INSTANCE, so the key passed here is the same
                // on every pass of this group.
                Effects.launchedEffect(impl, (TwoArgFunction) behaviorReset, UnitResult.INSTANCE);

                ScrollInfo key = state.info;
                boolean infoChanged = impl.changed(key);
                Object refreshAfter = impl.rememberedValue();
                // A new ValueGetter is made only when state.info differs from the last pass, or on
                // the first pass.
                if (infoChanged || refreshAfter == empty) {
                    refreshAfter = new ValueGetter(key, 1);
                    impl.updateRememberedValue(refreshAfter);
                }
                // block receives the getter as a Callback and must return a UiModifier; any other
                // return type throws ClassCastException before the group is closed.
                UiModifier selectModifier = (UiModifier) block.invoke((Callback) refreshAfter);
                impl.endGroup(false);
                return selectModifier;
            }
        }
    }

    /**
     * Stores the same three fields in a different argument order, with primary typed as
     * OneArgFunction; the resulting object behaves exactly as one built by the first constructor
     * with the same kind and captures.
     */
    public ComposeLambdaDispatcher(Object secondary, OneArgFunction primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
