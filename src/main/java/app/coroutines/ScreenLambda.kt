/*
 * A three-argument callable that dispatches on kind, with payload as its only captured state, over
 * many unrelated actions. Most kinds cast payload and the three arguments and forward them to a
 * screen-level function, returning its result. A few release locks or call a failure callback, and
 * kind 27 applies a new text field selection. Kinds 0, 24 and the default branch remember values
 * through a GroupComposerImpl. Kind 24 builds a layout modifier whose measure block is a
 * ScreenLambda of kind 25 sharing a DefaultSizeCache, so size updates made during composition are
 * read at measure time. What each argument means depends entirely on kind.
 */
package app.coroutines

import android.content.Context
import app.coroutines2.Composers
import app.coroutines2.GroupComposer
import app.coroutines2.GroupComposerImpl
import app.coroutines2.MutableValue
import app.coroutines2.StateHandle
import app.coroutines2.StateReader
import app.coroutines2.States
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt
import com.stripe.android.financialconnections.features.consent.ConsentState
import com.stripe.android.financialconnections.features.generic.GenericScreenKt
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.features.success.SuccessContentKt
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.financialconnections.ui.theme.`ComposableSingletons$LayoutKt`
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt
import com.stripe.android.uicore.text.EmbeddableImage
import com.stripe.android.uicore.text.HtmlKt
import coordinates.LayoutInfo
import fieldnode.TextFieldSemanticsNode
import font.FontResolver
import font.FontResolverImpl
import font.FontWeightSpec
import gestures.GestureLambda
import graphics.ImageSpec
import input.FieldValue
import layoutscope.BoxLayoutScope
import layoutscope.InsetsScope
import layoutscope.LayoutScope
import lazylist.ItemScope
import lazylist.ListState
import measure.LayoutModifiers
import measure.MeasurableNode
import measure.MeasureContext
import modifier.BaseModifier
import modifier.Composed
import modifier.UiModifier
import platform.Locals
import scope.ContentScope
import selection.SelectionConstants
import selection.SelectionManager
import sync.MutexLock
import sync.SemaphoreLock
import text.TextFunctions
import text.TextStyleSpec
import textfield.DefaultSize
import textfield.DefaultSizeCache
import textfield.HandleMode
import textfield.LegacyFieldState
import unit.DensityInfo
import unit.Direction
import unit.PackedSize
import unit.SizeConstraints
import unnamed.GenericContent

/**
 * kind selects the branch in invoke, and payload is the only captured value the branches read.
 */
class ScreenLambda(@JvmField val kind: Int, @JvmField val payload: Any?, extra: Any?) : (Any?, Any?, Any?) -> Any? {
    /**
     * Takes payload before kind and passes null as extra; kind 24 uses it to build its kind 25
     * measure block.
     */
    constructor(payload: Any?, kind: Int) : this(kind, payload, null)

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val factory = payload as ModifierFactory
                // The cast on the third argument fails unless it is a non-null Int.
                val composer = o2 as GroupComposer
                (o3 as Int).javaClass
                val impl = composer as GroupComposerImpl
                // Every startGroup here is matched by an endGroup before returning; the inner
                // group is opened and closed immediately.
                impl.startGroup(-353972293)
                factory.javaClass
                impl.startGroup(1257603829)
                impl.endGroup(false)
                val changedLocal = impl.changed(LocalHolder.current)
                var remembered = impl.rememberedValue()
                // A new RememberedNode is created on first composition, when the slot still holds
                // the EMPTY sentinel, or whenever LocalHolder.current has changed; otherwise the
                // stored node is returned as is.
                if (changedLocal || remembered === Composers.EMPTY) {
                    remembered = RememberedNode()
                    impl.updateRememberedValue(remembered)
                }
                val value = remembered as RememberedNode
                impl.endGroup(false)
                return value
            }

            1 -> {
                val fieldState = payload as LegacyFieldState
                val layoutInfo = o2 as LayoutInfo
                val size = layoutInfo.size
                // The size read from the layout coordinates is passed to the tracker together with
                // the default selection constant, and the branch returns Unit.
                fieldState.layoutTracker.update(size, SelectionConstants.DEFAULT)
                return Unit
            }

            2 -> {
                // Kinds 2 through 14 each cast payload to a screen state, resource or context,
                // take a scope, the composer and nullable change flags, and return whatever the
                // screen function returns.
                val consentPane = payload as ConsentPane
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                // The change flags stay nullable and are passed through without conversion.
                val changed = o3 as Int?
                return ConsentScreenKt.r(consentPane, scope, composer, changed)
            }

            3 -> {
                val payload1 = payload as ConsentState.Payload
                val scope = o1 as ItemScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return ConsentScreenKt.b(payload1, scope, composer, changed)
            }

            4 -> {
                val image = payload as ImageSpec
                val scope = o1 as BoxLayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return LinkAccountPickerScreenKt.t(image, scope, composer, changed)
            }

            5 -> {
                val payload1 = payload as LinkAccountPickerState.Payload
                val scope = o1 as ItemScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return LinkAccountPickerScreenKt.i(payload1, scope, composer, changed)
            }

            6 -> {
                val pickerResOrNull = payload as TextResource
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return LinkAccountPickerScreenKt.u(pickerResOrNull, scope, composer, changed)
            }

            7 -> {
                val payload1 = payload as NetworkingLinkVerificationState.Payload
                val scope = o1 as ItemScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return NetworkingLinkVerificationScreenKt.b(payload1, scope, composer, changed)
            }

            8 -> {
                val payload1 = payload as NetworkingSaveToLinkVerificationState.Payload
                val scope = o1 as ItemScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return NetworkingSaveToLinkVerificationScreenKt.m(payload1, scope, composer, changed)
            }

            9 -> {
                val topAppBarHideWhen = payload as StateHandle
                // Here the first argument is a nullable Boolean rather than a scope.
                val pane = o1 as Boolean?
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return SuccessContentKt.o(topAppBarHideWhen, pane, composer, changed)
            }

            10 -> {
                val listState = payload as ListState
                val scope = o1 as InsetsScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return `ComposableSingletons$LayoutKt`.b(listState, scope, composer, changed)
            }

            11 -> {
                val state = payload as PaymentMethodState
                val scope = o1 as ContentScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return PaymentMethodScreenKt.c(state, scope, composer, changed)
            }

            12 -> {
                val applicationContext = payload as Context
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return WalletScreenKt.t(applicationContext, scope, composer, changed)
            }

            13 -> {
                val state = payload as WalletUiState
                val scaffoldPadding = o1 as ContentScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return WalletScreenKt.w(state, scaffoldPadding, composer, changed)
            }

            14 -> {
                // The error may be null and is handed on as is.
                val error = payload as ResolvableString?
                val padding = o1 as ContentScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return WalletScreenKt.q(error, padding, composer, changed)
            }

            15 -> {
                // Kinds 15 to 17 pass all four values as plain data, with no composer involved.
                val metadata = payload as PaymentMethodMetadata
                val displayMode = o1 as Boolean?
                val email = o2 as String?
                val linkAccount = o3 as LinkAccount?
                return DefaultEmbeddedWalletsHelper.c(metadata, displayMode, email, linkAccount)
            }

            16 -> {
                val viewModel = payload as USBankAccountFormViewModel
                val screenState = o1 as BankFormScreenState
                val billingDetails = o2 as PaymentMethod.BillingDetails?
                val z = o3 as Boolean?
                return USBankAccountFormViewModel.k(viewModel, screenState, billingDetails, z)
            }

            17 -> {
                val interactor = payload as DefaultVerticalModeFormInteractor
                val payload2 = o1 as Boolean?
                val incentive = o2 as PaymentMethodIncentive?
                val paymentMethod = o3 as Boolean?
                return DefaultVerticalModeFormInteractor.a(interactor, payload2, incentive, paymentMethod)
            }

            18 -> {
                // Kinds 18 to 21 and 28 follow the same forwarding shape as kinds 2 to 14.
                val appearance = payload as PaymentSheet.Appearance.Embedded
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return PaymentMethodEmbeddedLayoutUIKt.x(appearance, scope, composer, changed)
            }

            19 -> {
                val appearance = payload as PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return PaymentMethodRowButtonKt.r(appearance, scope, composer, changed)
            }

            20 -> {
                val savedPaymentMethod = payload as DisplayableSavedPaymentMethod
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return SavedPaymentMethodRowButtonKt.a(savedPaymentMethod, scope, composer, changed)
            }

            21 -> {
                val image = payload as EmbeddableImage.Bitmap
                val str = o1 as String
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return HtmlKt.k(image, str, composer, changed)
            }

            22 -> {
                val lock = payload as MutexLock
                // The owner field is set to null through the atomic updater first, and unlock is
                // then called with a null owner.
                MutexLock.ownerUpdater.set(lock, null)
                lock.unlock(null)
                return Unit
            }

            23 -> {
                val semaphore = payload as SemaphoreLock
                // Releases one permit and returns Unit.
                semaphore.release()
                return Unit
            }

            24 -> {
                val style = payload as TextStyleSpec
                val composer = o2 as GroupComposer
                (o3 as Int).javaClass
                val impl = composer as GroupComposerImpl
                // The remembered values below are read back by position in a fixed order (resolved
                // style, typeface state, size cache, measure block), so inserting or reordering a
                // remember step would hand each read another step's stored value.
                impl.startGroup(1582736677)
                // Density, font resolver and layout direction are read from composition locals on
                // every pass and feed both the remember checks and the cache comparison below.
                val localDensity = impl.consume(Locals.density) as DensityInfo
                val fontResolver = impl.consume(Locals.fontResolver) as FontResolver
                val layoutDirection = impl.consume(Locals.layoutDirection) as Direction
                // The resolved style is recomputed on first composition or when either the style
                // or the layout direction ordinal changes.
                val styleChanged = impl.changed(style) or impl.changedInt(layoutDirection.ordinal)
                var resolvedValue = impl.rememberedValue()
                if (styleChanged || resolvedValue === Composers.EMPTY) {
                    resolvedValue = TextFunctions.resolveDefaults(style, layoutDirection)
                    impl.updateRememberedValue(resolvedValue)
                }
                val resolvedStyle = resolvedValue as TextStyleSpec
                // The typeface lookup is redone when the resolver or the resolved style changes;
                // it yields a state holder whose value is read further down.
                val fontChanged = impl.changed(fontResolver) or impl.changed(resolvedStyle)
                var typefaceValue = impl.rememberedValue()
                if (fontChanged || typefaceValue === Composers.EMPTY) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    // A missing weight falls back to FontWeightSpec.NORMAL and a missing style to
                    // value 0 before the resolver is asked.
                    val fontWeight = spanStyle.fontWeight ?: FontWeightSpec.NORMAL
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = fontStyle?.value ?: 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    // 65535 when no synthesis is set
                    val synthesisValue = fontSynthesis?.value ?: 65535
                    // The resolver is cast to FontResolverImpl, so any other FontResolver
                    // implementation fails here.
                    typefaceValue = (fontResolver as FontResolverImpl).resolve(
                        fontFamily,
                        fontWeight,
                        styleValue,
                        synthesisValue
                    )
                    impl.updateRememberedValue(typefaceValue)
                }
                val typefaceState = typefaceValue as StateReader
                var cacheValue = impl.rememberedValue()
                // The cache is created only once for this slot, seeded with the raw style and an
                // initial minimum size; afterwards the same instance is updated in place.
                if (cacheValue === Composers.EMPTY) {
                    val value = typefaceState.value
                    val cache = DefaultSizeCache()
                    cacheValue = cache
                    cache.layoutDirection = layoutDirection
                    cache.density = localDensity
                    cache.fontResolver = fontResolver
                    cache.style = style
                    cache.typeface = value
                    cache.minSize = DefaultSize.compute(
                        style,
                        localDensity,
                        fontResolver
                    )
                    impl.updateRememberedValue(cacheValue)
                }
                val sizeCache = cacheValue as DefaultSizeCache
                val typeface = typefaceState.value
                // If any of direction, density, resolver, resolved style or typeface differs from
                // the cached copy, all five are refreshed and minSize is recomputed;
                // layoutDirection is compared by identity and the rest with equals.
                if (layoutDirection !== sizeCache.layoutDirection || localDensity != sizeCache.density ||
                    fontResolver != sizeCache.fontResolver || resolvedStyle != sizeCache.style ||
                    typeface != sizeCache.typeface
                ) {
                    sizeCache.layoutDirection = layoutDirection
                    sizeCache.density = localDensity
                    sizeCache.fontResolver = fontResolver
                    sizeCache.style = resolvedStyle
                    sizeCache.typeface = typeface
                    sizeCache.minSize = DefaultSize.compute(
                        resolvedStyle,
                        localDensity,
                        fontResolver
                    )
                }
                // Because the cache instance is created only once for this slot, the kind 25
                // measure block is normally kept across compositions and reads any recomputed
                // minSize the next time it measures.
                val cacheChanged = impl.changedInstance(sizeCache)
                var measureValue = impl.rememberedValue()
                if (cacheChanged || measureValue === Composers.EMPTY) {
                    measureValue = ScreenLambda(sizeCache, 25)
                    impl.updateRememberedValue(measureValue)
                }
                val measureBlock = measureValue as (Any?, Any?, Any?) -> Any?
                val result = LayoutModifiers.layout(BaseModifier.INSTANCE, measureBlock)
                // The result is the layout modifier built from the measure block on
                // BaseModifier.INSTANCE, returned after the group closes.
                impl.endGroup(false)
                return result
            }

            25 -> {
                val sizeCache = payload as DefaultSizeCache
                val scope = o1 as MeasureContext
                val measurable = o2 as MeasurableNode
                val constraints = o3 as SizeConstraints
                // For example, minSize (40L shl 32) or 18L gives width 40 and height 18. These are
                // coerced into the incoming width and height bounds.
                val minSize = sizeCache.minSize
                val value = constraints.value
                // Each cached dimension is pulled into the incoming bounds; for example, with a
                // width range 50..300 a cached width of 40 becomes 50, and with a height range
                // 0..12 a cached height of 18 becomes 12.
                val minWidth = SizeConstraints.minWidth(value)
                val current = constraints.value
                // minSize packs the width in the high and the height in the low 32 bits
                val placeable = measurable.measure(
                    SizeConstraints.copyDefault(
                        (minSize shr 32).toInt().coerceIn(
                            minWidth,
                            SizeConstraints.maxWidth(current)
                        ),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(
                            SizeConstraints.minHeight(current),
                            SizeConstraints.maxHeight(current)
                        ),
                        0,
                        10,
                        value
                    )
                )
                // The layout takes exactly the measured child's size with no alignment lines, and
                // the child is placed through PlaceAtOriginBlock.
                val width = placeable.width
                val height = placeable.height
                val placement = com.stripe.android.uicore.text.PlaceAtOriginBlock(placeable, 8)
                return scope.layout(width, height, emptyMap(), placement)
            }

            26 -> {
                val onFailure = payload as com.stripe.android.link.FailureCallback
                val error = o1 as Throwable
                // The throwable is handed to the failure callback and the branch returns Unit.
                onFailure.invoke(error)
                return Unit
            }

            27 -> {
                val node = payload as TextFieldSemanticsNode
                var start = o1 as Int
                var end = o2 as Int
                val relativeToOriginal = o3 as Boolean
                var handled = false
                // When relativeToOriginal is false, both offsets are in transformed-text
                // coordinates and are mapped back to the original text. When it is true, they are
                // used unchanged.
                if (!relativeToOriginal) {
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginal) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                // Nothing changes and false is returned when the field is disabled or the
                // requested range equals the current selection, whose start sits in the high and
                // end in the low 32 bits.
                if (node.enabled) {
                    val selection = node.value.selection
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val min = Math.min(start, end)
                        val none = HandleMode.None
                        // The range must lie within 0..text length in either order; for example,
                        // with text length 5, start 2 and end 7 fails because 7 exceeds 5, so the
                        // handles are hidden and false is returned.
                        if (min >= 0 && Math.max(start, end) <= node.value.annotatedString.text.length) {
                            // A non-collapsed range given in transformed coordinates turns
                            // selection mode on; a collapsed range, or one given relative to the
                            // original text, hides the handles and sets the handle mode to None
                            // instead.
                            if (!relativeToOriginal && start != end) {
                                node.manager.setSelectionActive(true)
                            } else {
                                val manager = node.manager
                                manager.setHandlesVisible(false)
                                manager.setHandleMode(none)
                            }
                            val onValueChange = node.fieldState.onValueChange
                            val text = node.value.annotatedString
                            val range = TextFunctions.textRange(start, end)
                            // The new value keeps the current text, replaces only the selection
                            // with the start to end range and passes null as its third argument.
                            onValueChange.invoke(FieldValue(text, range, null))
                            handled = true
                        } else {
                            val manager = node.manager
                            manager.setHandlesVisible(false)
                            manager.setHandleMode(none)
                        }
                    }
                }
                // true only when a new selection was sent through onValueChange.
                return handled
            }

            28 -> {
                val content = payload as GenericContent
                val scope = o1 as LayoutScope
                val composer = o2 as GroupComposer
                val changed = o3 as Int?
                return GenericScreenKt.j(content, scope, composer, changed)
            }

            else -> {
                // Any kind not listed above lands here; it wraps the given modifier via
                // Composed.composed with a GestureLambda built from the selection manager.
                val manager = payload as SelectionManager
                val modifier = o1 as UiModifier
                val composer = o2 as GroupComposer
                (o3 as Int).javaClass
                val impl = composer as GroupComposerImpl
                impl.startGroup(1980580247)
                val density = impl.consume(Locals.density) as DensityInfo
                var sizeValue = impl.rememberedValue()
                if (sizeValue === Composers.EMPTY) {
                    // A packed size of 0 is remembered once, and the same MutableValue instance is
                    // handed to both lambdas built below.
                    sizeValue = States.mutableValueOf(PackedSize(0L))
                    impl.updateRememberedValue(sizeValue)
                }
                val size = sizeValue as MutableValue
                val managerChanged = impl.changedInstance(manager)
                var positionValue = impl.rememberedValue()
                // The position lambda is rebuilt only when the manager instance changes, and the
                // size-change callback only when density changes.
                if (managerChanged || positionValue === Composers.EMPTY) {
                    positionValue = com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(29, manager, size)
                    impl.updateRememberedValue(positionValue)
                }
                val position = positionValue as () -> Any?
                val densityChanged = impl.changed(density)
                var sizeChangeValue = impl.rememberedValue()
                if (densityChanged || sizeChangeValue === Composers.EMPTY) {
                    sizeChangeValue = com.stripe.android.financialconnections.features.success.SizeChangeCallback(density, size, 4)
                    impl.updateRememberedValue(sizeChangeValue)
                }
                val onSizeChanged = sizeChangeValue as (Any?) -> Any?
                val result = Composed.composed(modifier, GestureLambda(position, onSizeChanged, 15))
                // The group is closed before the composed modifier is returned.
                impl.endGroup(false)
                return result
            }
        }
    }
}
