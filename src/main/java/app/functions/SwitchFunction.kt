/*
 * Bundles many small single-argument callbacks into one class. The constructor captures up to
 * three values and a selector, and invoke casts those values to the types its branch needs, then
 * runs that branch with the call's argument. The branches cover a scroll step that cancels its job
 * when the scroll is not fully consumed, drawing a text field's highlights and text, keyboard
 * commands with undo and redo, building text context menus, a recently-used-values store in
 * preferences, registration helpers that return DisposeAction objects, and placement of laid-out
 * items. Branches that capture a Ref or StateHolder carry state from one call to the next through
 * it. Many branches return Done.INSTANCE; the forwarding branches return their delegate's result,
 * and some return a DisposeAction or null.
 */
package app.functions

import actions.IndexedCallback
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import binding.Binding
import callbacks.Callback0
import callbacks.Callback1
import callbacks.Callback2
import com.ebladi.customer.R
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.financialconnections.features.common.ErrorContentKt
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import common.PrefReader
import composition.ComposableBlock
import contextmenu.MenuContent
import core.Done
import core.Outcome
import decoration.Decoration
import decoration.UnspecifiedForeground
import drawing.DrawingScope
import drawing.FillMode
import editing.EditProcessor
import events.EventSource
import geometry.BoundsFactory
import geometry.ListHelper
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ShadowStyle
import inject.ValueProvider
import input.CommitCommand
import input.FieldValue
import input.InputSession
import input.OffsetTranslator
import kotlin.jvm.internal.Ref
import layout.ContentScope
import layout.IndexedAction
import material.DraggableNode
import material.Spacing
import measure.MeasureContext
import measure.MeasureScope
import measure.PlaceScope
import measure.PlacedItem
import menu.ClassifiedItem
import menu.MenuDivider
import menu.MenuItem
import menu.MenuKeys
import menu.MenuSession
import menu.MenuState
import menuicons.MenuIcon
import menuui.MenuScopeBuilder
import menuui.Separators
import navhost.CommandFactory
import navhost.DisposeAction
import navhost.EntryHost
import navigation.StackEntry
import numbers.Rounding
import observers.LifecycleWatcher
import pointer.PointerChange
import preferences.RecentValues
import prefs.PrefEditor
import prefs.PrefKey
import results.ResultCaller
import results.ResultRegistrar
import runtime.EffectScope
import runtime.StateHolder
import saveable.SaveableEntry
import saveable.SaveableHolder
import selection.ClipboardTask
import selection.PreparedSelection
import selection.SelectionAction
import selection.SelectionManager
import snapshots.StateList
import stack.StackNode
import support.Support
import tasks.TaskHandle
import tasks.TaskScope
import text.Paragraphs
import text.Range
import text.SpanRange
import text.TextSpanStyle
import textfield.FieldMenuItem
import textfield.FieldState
import textfield.KeyCommand
import textfield.KeyInputHandler
import units.PixelDensity
import views.ViewTree
import java.util.concurrent.CancellationException

/**
 * Holds three untyped captured values and an integer selector. Nothing is checked at construction:
 * if the captured values do not match the types the selector's branch expects, invoke fails with a
 * ClassCastException at call time.
 */
class SwitchFunction(
        @JvmField val first: Any?,
        @JvmField val second: Any?,
        @JvmField val third: Any?,
        @JvmField val selector: Int,
) : Callback1 {

    /**
     * Builds the recent-values recorder (selector 19). The store argument is not kept, and the
     * PrefKey becomes third, the key of the set that the value is added to.
     */
    constructor(store: RecentValues?, first: String?, second: String?, third: PrefKey?) : this(first, second, third, 19)

    /**
     * Builds the scroll-consumption check (selector 0). The settings argument is dropped, and
     * node, job and scope become first, second and third.
     */
    constructor(node: ScrollableNode?, settings: ScrollSettings?, job: TaskHandle?, scope: LogicScrollScope?) :
            this(node, job, scope, 0)

    /** Adds the cut, copy, paste, select-all and (on API 26+) autofill entries of a text field's context menu. */
    private fun fillTextMenu(menu: Any?): Any {
        // Here first, second and third must be a SelectionManager, a TaskScope and a Context. In
        // the code shown this helper is called only from selector 21.
        val manager = first as SelectionManager
        val scope = second as TaskScope
        val context = third as Context
        val content = menu as MenuContent
        val items = content.items
        val divider = MenuDivider.INSTANCE
        // The same divider instance is added at the start and again at the end, so the text-field
        // entries always sit between two dividers, even when no entry qualifies and the two
        // dividers end up next to each other.
        items.add(divider)

        // Cut needs a non-collapsed selection, an editable field and a clipboard. For example,
        // selection 3..3 is collapsed, so no Cut entry is added.
        val canCut = !Range.isCollapsed(manager.value().selection) && manager.isEditable() && manager.clipboard != null
        // The task and the click action are built even when the entry is skipped; only the add is
        // conditional. The last ClipboardTask argument differs per entry: 1 for cut, 2 for copy, 3
        // for paste.
        val cutTask = com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(scope, ClipboardTask(manager, null, 1))
        val onCut = com.stripe.android.view.MenuClickAction(28, cutTask, null)
        if (canCut) {
            val label = context.resources.getString(android.R.string.cut)
            items.add(MenuItem(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, onCut))
        }

        // Copy differs from cut only in not requiring the field to be editable, so the entry can
        // appear for read-only text.
        val canCopy = !Range.isCollapsed(manager.value().selection) && manager.clipboard != null
        val copyTask = com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(scope, ClipboardTask(manager, null, 2))
        val onCopy = com.stripe.android.view.MenuClickAction(28, copyTask, null)
        if (canCopy) {
            val label = context.resources.getString(android.R.string.copy)
            items.add(MenuItem(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, onCopy))
        }

        // Paste ignores the selection and needs an editable field, a clipboard, and hasClipContent
        // holding true. The cast to Boolean throws if that state holds null or another type.
        val canPaste = manager.isEditable() && (manager.hasClipContent.value as Boolean) && manager.clipboard != null
        val pasteTask = com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(scope, ClipboardTask(manager, null, 3))
        val onPaste = com.stripe.android.view.MenuClickAction(28, pasteTask, null)
        if (canPaste) {
            val label = context.resources.getString(android.R.string.paste)
            items.add(MenuItem(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, onPaste))
        }

        // Select all is offered whenever the selection length differs from the text length. For
        // example, selection 0..5 in an 8-character text gives 5 != 8, so the entry is shown; for
        // empty text with a collapsed selection, 0 == 0 hides it.
        val canSelectAll = Range.length(manager.value().selection) != manager.value().annotatedString.text.length
        val selectAllFirst = SelectionAction(manager, 0)
        val selectAllSecond = SelectionAction(manager, 1)
        // Unlike the other entries, this click action receives two SelectionActions, kinds 1 and
        // 0, rather than one action and null.
        val onSelectAll = com.stripe.android.view.MenuClickAction(28, selectAllSecond, selectAllFirst)
        if (canSelectAll) {
            val label = context.resources.getString(android.R.string.selectAll)
            items.add(MenuItem(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }

        // The autofill entry is considered only on API 26 and later. It needs an editable field
        // with a collapsed selection, the opposite selection requirement to cut and copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofill = FieldMenuItem.Autofill
            val canAutofill = manager.isEditable() && Range.isCollapsed(manager.value().selection)
            val autofillAction = SelectionAction(manager, 2)
            val onAutofill = com.stripe.android.view.MenuClickAction(28, autofillAction, null)
            if (canAutofill) {
                val key = autofill.key
                val label = context.resources.getString(autofill.labelRes)
                val icon = autofill.iconAttr
                items.add(MenuItem(key, label, icon, onAutofill))
            }
        }
        items.add(divider)
        // Returns Done, the same value most non-forwarding branches of invoke return.
        return Done.INSTANCE
    }

    /**
     * Dispatches on selector; o1 is the per-call argument, and its expected type depends on the
     * branch. The result is Done, a delegate's result, a DisposeAction or null, depending on the
     * branch.
     */
    override fun invoke(o1: Any?): Any? {
        val unit = Done.INSTANCE
        return when (selector) {
            0 -> {
                val node = first as ScrollableNode
                val job = second as TaskHandle
                val scope = third as LogicScrollScope
                val requested = o1 as Float
                // sign maps the request into the node's scroll direction. With reverseDirection
                // false, a request of 10f becomes a delta of -10f. The same sign is applied again
                // to the consumed amount, so consumed and requested are compared in the caller's
                // direction.
                val sign = if (node.reverseDirection) 1.0f else -1.0f
                val delta = sign * requested
                val logic = node.scrollingLogic
                // reverseIfNeeded is applied both to the offset passed into performScroll and to
                // its result before that result is turned back into a float.
                val offset = logic.reverseIfNeeded(logic.toOffset(delta))
                val scopeLogic = scope.logic
                val consumed = logic.toFloat(
                        logic.reverseIfNeeded(scopeLogic.performScroll(scopeLogic.nestedScope, offset, 1))
                ) * sign
                // Magnitudes are compared, so the sign of the request does not matter. If less was
                // consumed than requested, for example 4f of 10f, the job is cancelled with a
                // CancellationException; full consumption leaves the job running.
                if (Math.abs(consumed) < Math.abs(requested)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                            requested + ")"
                    val exception = CancellationException(message)
                    // A Throwable's cause can be initialised only once; calling initCause(null)
                    // fixes the cause of this exception as null.
                    exception.initCause(null)
                    job.cancel(exception)
                }
                unit
            }
            // Branches 1 to 9 only forward the three captured values and o1 to a static helper and
            // return its result. Each value is cast to the helper's parameter type; the casts are
            // to nullable types, so null values pass through them.
            1 -> ErrorContentKt.j(first as Callback2?, second as String?, third as String?, o1 as ContentScope?)
            2 -> WalletPaymentMethodMenuKt.b(
                    first as Callback0?, second as Callback0?, third as Callback0?,
                    o1 as WalletPaymentMethodMenuItem?
            )
            3 -> WalletScreenKt.y(first as Callback1?, second as TaskScope?, third as Callback1?, o1 as AddPaymentMethodOption?)
            // Branches 4 and 5 place the repository and the params in different positions to match
            // each helper's parameter order.
            4 -> StripeApiRepository.Q(
                    first as StripeApiRepository?, second as ConfirmSetupIntentParams?,
                    third as ApiRequest.Options?, o1 as Outcome?
            )
            5 -> StripeApiRepository.i(
                    first as ConfirmPaymentIntentParams?, second as StripeApiRepository?,
                    third as ApiRequest.Options?, o1 as Outcome?
            )
            6 -> IntentConfirmationModule.b(
                    first as StripePaymentLauncherAssistedFactory?, second as Int?,
                    third as ValueProvider?, o1 as ResultCaller?
            )
            7 -> AddressElementActivity.t(
                    first as TaskScope?, second as StripeBottomSheetState?,
                    third as AddressElementActivity?, o1 as AddressLauncherResult?
            )
            8 -> USBankAccountEmittersKt.b(
                    first as USBankAccountFormViewModel?, second as ResultRegistrar?,
                    third as USBankAccountFormArguments?, o1 as EffectScope?
            )
            9 -> DefaultAddPaymentMethodInteractor.Companion.b(
                    first as BaseSheetViewModel?, second as PaymentMethodMetadata?,
                    third as BankFormInteractor?, o1 as String?
            )
            10 -> {
                val entries = first as StateList
                val entry = second as StackEntry
                val host = third as EntryHost
                // The entry is added to the state list at once. The returned DisposeAction (kind
                // 0) is built from the same host, entry and list, for the caller to keep.
                entries.add(entry)
                DisposeAction(host, entry, entries, 0)
            }
            11 -> {
                val onTextChange = first as Callback1
                val valueState = second as StateHolder
                val textState = third as StateHolder
                val newValue = o1 as FieldValue
                valueState.value = newValue
                // unchanged must be computed before textState is overwritten on the next line;
                // computed after it, the comparison would always be true and onTextChange would
                // never fire. valueState always takes the new value, so a cursor move in "abc"
                // updates valueState but does not call onTextChange.
                val unchanged = (textState.value as String?) == newValue.annotatedString.text
                val annotated = newValue.annotatedString
                textState.value = annotated.text
                if (!unchanged) {
                    onTextChange.invoke(annotated.text)
                }
                unit
            }
            12 -> {
                val fieldState = first as FieldState
                val value = second as FieldValue
                val mapping = third as OffsetTranslator
                val drawScope = o1 as DrawingScope
                // Nothing is drawn until the field has a layout result; without one the branch
                // returns Done with no effect.
                val layoutSnapshot = fieldState.layoutResult()
                if (layoutSnapshot != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val previewRange = (fieldState.previewHighlight.value as Range).packed
                    val deletionRange = (fieldState.deletionHighlight.value as Range).packed
                    val layout = layoutSnapshot.result
                    val paragraphs = layout.paragraphs
                    val input = layout.input
                    val paint = fieldState.highlightPaint
                    val selectionColor = fieldState.selectionColor
                    // At most one highlight is drawn, chosen in priority order: the preview range,
                    // then the deletion range, then the field's own selection.
                    if (!Range.isCollapsed(previewRange)) {
                        paint.setColor(selectionColor)
                        // Offsets are mapped through the OffsetTranslator before asking the layout
                        // for a path. A range whose two ends map to the same transformed offset
                        // draws nothing.
                        val start = mapping.originalToTransformed(Range.min(previewRange))
                        val end = mapping.originalToTransformed(Range.max(previewRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!Range.isCollapsed(deletionRange)) {
                        val styleColor = input.style.color()
                        var colorValue: ColorValue? = ColorValue(styleColor)
                        // A style colour equal to 16L is treated as absent, so the deletion
                        // highlight falls back to ColorValue.DEFAULT.
                        if (styleColor == 16L) {
                            colorValue = null
                        }
                        val baseColor = if (colorValue != null) colorValue.value else ColorValue.DEFAULT
                        // Deletion preview is drawn with the text colour at 20% of its alpha.
                        paint.setColor(ColorValue.copyWithAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f, 14))
                        val start = mapping.originalToTransformed(Range.min(deletionRange))
                        val end = mapping.originalToTransformed(Range.max(deletionRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!Range.isCollapsed(value.selection)) {
                        paint.setColor(selectionColor)
                        val selection = value.selection
                        val start = mapping.originalToTransformed(Range.min(selection))
                        val end = mapping.originalToTransformed(Range.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    // Clipping applies only when the layout overflows and the input's overflow
                    // mode is not 3. The save here is paired with the restore in the finally
                    // block, so the clip is removed even if painting throws.
                    val clip = layout.hasOverflow() && input.overflow != 3
                    if (clip) {
                        val size = layout.size
                        // Converts the integer layout size into a packed float size.
                        val widthBits = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
                        // The bounds run from 0L to the layout size repacked as floats. For
                        // example, a size holding width 200 and height 50 gives 200f in the high
                        // 32 bits and 50f in the low 32 bits.
                        val bounds = BoundsFactory.create(
                                0L,
                                (java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong()
                                        and 0xffffffffL) or (widthBits shl 32)
                        )
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.textDecoration
                    val foreground = spanStyle.foreground
                    // Absent decoration, shadow and draw style fall back to defaults, so the
                    // paragraph painters always receive non-null values.
                    val textDecoration = decoration ?: Decoration.NONE
                    val shadow = spanStyle.shadow ?: ShadowStyle.NONE
                    val drawStyle = spanStyle.drawStyle ?: FillMode.INSTANCE
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        // With a brush, painting uses the foreground's alpha, or 1.0f for the
                        // unspecified foreground. Otherwise a solid colour is used, which is
                        // ColorValue.DEFAULT when the foreground is unspecified.
                        if (brush != null) {
                            Paragraphs.paintWithBrush(
                                    paragraphs, canvas, brush,
                                    if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                    shadow, textDecoration, drawStyle
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else ColorValue.DEFAULT
                            Paragraphs.paintWithColor(paragraphs, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                unit
            }
            13 -> {
                // Acts as a per-span mapper that carries state between calls in matchedRef. A span
                // is replaced only when the previous span equalled range and this span is a
                // TextSpanStyle with range's start and end. In that case it gets style, or a
                // default TextSpanStyle when style is null.
                val matchedRef = first as Ref.BooleanRef
                val range = second as SpanRange
                val style = third as TextSpanStyle?
                val current = o1 as SpanRange
                val result: SpanRange
                if (matchedRef.element) {
                    val item = current.item
                    val end = current.end
                    val start = current.start
                    result = if (item is TextSpanStyle && start == range.start && end == range.end) {
                        SpanRange(
                                start, end,
                                style ?: TextSpanStyle(
                                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65535
                                )
                        )
                    } else {
                        current
                    }
                } else {
                    result = current
                }
                // This runs after the replacement check so that it records whether this span
                // equals range for the next call. Spans must therefore be mapped in list order; a
                // matchedRef that starts as false leaves the first span unchanged.
                matchedRef.element = range == current
                result
            }
            14 -> {
                val processor = first as EditProcessor
                val onValueChange = second as Callback1
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = o1 as List<*>?
                val session = sessionRef.element as InputSession?
                val newValue = processor.apply(commands)
                session?.updateState(null, newValue)
                onValueChange.invoke(newValue)
                unit
            }
            15 -> {
                val command = first as KeyCommand
                val keyInput = second as KeyInputHandler
                val handledRef = third as Ref.BooleanRef
                val selection = o1 as PreparedSelection
                // Dispatches on the command's ordinal. Ordinals 27 to 42 repeat the moves of
                // ordinals 0 to 11 and 13 to 16 (with 35 and 36 repeating 3 and 2) and then call
                // selectMovement.
                when (command.ordinal) {
                    0 -> {
                        // The horizontal moves clear cachedX; the line and page moves (10, 11, 13,
                        // 14) leave it as it is.
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            // A collapsed cursor moves one step. A range collapses onto its left
                            // edge: in LTR text, selection 2..6 becomes 2..2, while in RTL text it
                            // becomes 6..6.
                            if (Range.isCollapsed(selection.selection)) {
                                selection.moveCursorLeft()
                            } else if (selection.isLtr()) {
                                val min = Range.min(selection.selection)
                                selection.setSelection(min, min)
                            } else {
                                val max = Range.max(selection.selection)
                                selection.setSelection(max, max)
                            }
                        }
                    }
                    1 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            // Mirror of ordinal 0: in LTR text, selection 2..6 collapses to 6..6,
                            // and in RTL text to 2..2.
                            if (Range.isCollapsed(selection.selection)) {
                                selection.moveCursorRight()
                            } else if (selection.isLtr()) {
                                val max = Range.max(selection.selection)
                                selection.setSelection(max, max)
                            } else {
                                val min = Range.min(selection.selection)
                                selection.setSelection(min, min)
                            }
                        }
                    }
                    2 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.text.text
                        if (text.length > 0) {
                            // The word-boundary direction depends on text direction: in LTR text
                            // ordinal 2 goes to the preceding word boundary, and in RTL text to
                            // the following one. A null offset leaves the selection unchanged.
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.precedingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.followingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.text.text
                        if (text.length > 0) {
                            // Mirror of ordinal 2: in LTR text it goes to the following word
                            // boundary, and in RTL text to the preceding one.
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.followingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.precedingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Ordinals 4 to 7 delegate entirely to PreparedSelection, with no empty-text
                    // check or cachedX reset at this level.
                    4 -> selection.moveToParagraphStart()
                    5 -> selection.moveToParagraphEnd()
                    6 -> selection.moveToLineStart()
                    7 -> selection.moveToLineEnd()
                    8 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            // Ordinal 8 goes to the line start in LTR text and to the line end in
                            // RTL text; ordinal 9 below is its mirror.
                            if (selection.isLtr()) {
                                selection.moveToLineStart()
                            } else {
                                selection.moveToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineEnd()
                            } else {
                                selection.moveToLineStart()
                            }
                        }
                    }
                    10 -> {
                        if (selection.text.text.length > 0) {
                            val layout = selection.layout
                            if (layout != null) {
                                // lineOffset with -1 and 1 chooses the direction of the line move.
                                // Without a layout, the key leaves the selection unchanged.
                                val offset = selection.lineOffset(layout, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.text.text.length > 0) {
                            val layout = selection.layout
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted but do nothing, and still return Done rather
                    // than reaching the unreachable branch.
                    12, 48 -> {
                    }
                    13 -> {
                        if (selection.text.text.length > 0) {
                            val snapshot = selection.snapshot
                            if (snapshot != null) {
                                // pageOffset needs the snapshot, and -1 and 1 choose the
                                // direction. With no snapshot, the selection is left unchanged.
                                val offset = selection.pageOffset(snapshot, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.text.text.length > 0) {
                            val snapshot = selection.snapshot
                            if (snapshot != null) {
                                val offset = selection.pageOffset(snapshot, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    15 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            // Ordinals 15 and 16 jump to offset 0 and to the text length; for
                            // example, in "hello" ordinal 16 puts the cursor at 5.
                            selection.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        selection.cache.cachedX = null
                        val styled = selection.text
                        if (styled.text.length > 0) {
                            val length = styled.text.length
                            selection.setSelection(length, length)
                        }
                    }
                    // The clipboard commands go to the handler's manager, not to the
                    // PreparedSelection, so they act on its current state rather than on the
                    // prepared one.
                    17 -> keyInput.manager.copy(false)
                    18 -> keyInput.manager.paste()
                    19 -> keyInput.manager.cut()
                    20 -> {
                        // The deletion ordinals 20 to 25 build their commands through
                        // CommandFactory kinds 15 to 20. A null command list leaves the text
                        // unchanged.
                        val commands = selection.deletionCommands(CommandFactory(15))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.deletionCommands(CommandFactory(16))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.deletionCommands(CommandFactory(17))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.deletionCommands(CommandFactory(18))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.deletionCommands(CommandFactory(19))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    25 -> {
                        val commands = selection.deletionCommands(CommandFactory(20))
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }
                    26 -> {
                        selection.cache.cachedX = null
                        val styled = selection.text
                        if (styled.text.length > 0) {
                            // Select all spans 0 to the text length, for example 0..5 for "hello";
                            // empty text keeps the current selection.
                            selection.setSelection(0, styled.text.length)
                        }
                    }
                    27 -> {
                        // Ordinals 27 and 28 move without the empty-text guard and without the
                        // cachedX reset that ordinals 0 and 1 have, and then extend the selection.
                        selection.moveCursorLeft()
                        selection.selectMovement()
                    }
                    28 -> {
                        selection.moveCursorRight()
                        selection.selectMovement()
                    }
                    29 -> {
                        if (selection.text.text.length > 0) {
                            val layout = selection.layout
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        // selectMovement runs even when the move was skipped because the text is
                        // empty or there is no layout.
                        selection.selectMovement()
                    }
                    30 -> {
                        if (selection.text.text.length > 0) {
                            val layout = selection.layout
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    31 -> {
                        if (selection.text.text.length > 0) {
                            val snapshot = selection.snapshot
                            if (snapshot != null) {
                                val offset = selection.pageOffset(snapshot, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    32 -> {
                        if (selection.text.text.length > 0) {
                            val snapshot = selection.snapshot
                            if (snapshot != null) {
                                val offset = selection.pageOffset(snapshot, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    33 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                        selection.selectMovement()
                    }
                    34 -> {
                        selection.cache.cachedX = null
                        val styled = selection.text
                        if (styled.text.length > 0) {
                            val length = styled.text.length
                            selection.setSelection(length, length)
                        }
                        selection.selectMovement()
                    }
                    35 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.text.text
                        if (text.length > 0) {
                            // Ordinal 35 repeats ordinal 3's direction choice and ordinal 36
                            // repeats ordinal 2's, each followed by selectMovement.
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.followingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.precedingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        selection.selectMovement()
                    }
                    36 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.text.text
                        if (text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.precedingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    val offset = selection.followingWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        selection.selectMovement()
                    }
                    37 -> {
                        selection.moveToParagraphStart()
                        selection.selectMovement()
                    }
                    38 -> {
                        selection.moveToParagraphEnd()
                        selection.selectMovement()
                    }
                    39 -> {
                        selection.moveToLineStart()
                        selection.selectMovement()
                    }
                    40 -> {
                        selection.moveToLineEnd()
                        selection.selectMovement()
                    }
                    41 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineStart()
                            } else {
                                selection.moveToLineEnd()
                            }
                        }
                        selection.selectMovement()
                    }
                    42 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineEnd()
                            } else {
                                selection.moveToLineStart()
                            }
                        }
                        selection.selectMovement()
                    }
                    43 -> {
                        selection.cache.cachedX = null
                        if (selection.text.text.length > 0) {
                            // Ordinal 43 does not choose an edge by text direction; it always
                            // keeps the low 32 bits. For example, a selection packed with start 2
                            // and end 7 becomes 7..7, and a reversed 7..2 becomes 2..2.
                            val packed = selection.selection
                            // Collapses the selection onto its end offset.
                            val end = (packed and 0xffffffffL).toInt()
                            selection.setSelection(end, end)
                        }
                    }
                    44 -> {
                        // Enter inserts a newline in multi-line fields. In single-line fields it
                        // runs the IME action, and handledRef records the result of perform.
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(ListHelper.singleList(CommitCommand("\n", 1)))
                        } else {
                            val keyboardActions = keyInput.state.keyboardActions
                            val imeAction = keyInput.imeAction
                            handledRef.element = keyboardActions.runner.actions.perform(imeAction)
                        }
                    }
                    45 -> {
                        if (!keyInput.singleLine) {
                            // Tab inserts a tab character only in multi-line fields; in
                            // single-line fields handledRef is set to false.
                            keyInput.applyCommands(ListHelper.singleList(CommitCommand("\t", 1)))
                        } else {
                            handledRef.element = false
                        }
                    }
                    46 -> {
                        // Undo: record the current value, then step back one entry.
                        keyInput.undoManager?.snapshot(
                                FieldValue.copyOf(selection.originalValue, selection.text, selection.selection, 4)
                        )
                        // Undo needs at least two nodes on the undo stack. The top node moves to
                        // the redo stack, its text length is subtracted from storedChars, and the
                        // node below it becomes the restored value. With one node or none, nothing
                        // changes.
                        val manager = keyInput.undoManager
                        if (manager != null) {
                            val top = manager.undoStack
                            var restored: FieldValue? = null
                            if (top != null) {
                                val previous = top.next as StackNode?
                                if (previous != null) {
                                    manager.undoStack = previous
                                    manager.storedChars -= (top.value as FieldValue).annotatedString.text.length
                                    val undone = top.value as FieldValue
                                    manager.redoStack = StackNode(1, manager.redoStack, undone)
                                    restored = previous.value as FieldValue?
                                }
                            }
                            // onValueChange is called only when a value was actually restored.
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        // Redo: move the newest redo entry back onto the undo stack.
                        val manager = keyInput.undoManager
                        // Pops the redo top, pushes its value onto the undo stack and adds its
                        // text length to storedChars, the reverse of undo's subtraction; for
                        // example, redoing a 5-character value adds 5.
                        if (manager != null) {
                            val redoTop = manager.redoStack
                            var restored: FieldValue? = null
                            if (redoTop != null) {
                                manager.redoStack = redoTop.next as StackNode?
                                val redone = redoTop.value as FieldValue
                                manager.undoStack = StackNode(1, manager.undoStack, redone)
                                manager.storedChars += redone.annotatedString.text.length
                                restored = redoTop.value as FieldValue?
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {
                        // Any other ordinal goes to Support.unreachable and, if that returns, the
                        // branch returns null rather than Done.
                        Support.unreachable()
                        return null
                    }
                }
                unit
            }
            16 -> {
                // The key is second and stays untyped, so the registry lookup relies on that
                // object's equals and hashCode.
                val holder = first as SaveableHolder
                val entry = third as SaveableEntry
                val registries = holder.registries
                // A key that is already registered is never replaced: throwIllegalArgument fails
                // with the "used multiple times" message. Saved state for a new key is dropped when
                // its entry is registered.
                if (!registries.containsKey(second)) {
                    holder.savedStates.remove(second)
                    registries.set(second, entry)
                    // Returns a DisposeAction (kind 1) built from the holder, the key and the
                    // entry, for the caller to keep.
                    DisposeAction(holder, second, entry, 1)
                } else {
                    com.stripe.android.ThrowHelpers.throwIllegalArgument(second, " was used multiple times ", "Key ")
                    null
                }
            }
            17 -> {
                val onBind = first as Callback1
                val fragment = second as Fragment?
                val context = third as Context?
                val view = o1 as View
                // The view's binding_reference tag must hold a Binding; the cast throws if the tag
                // is missing or holds another type.
                onBind.invoke(view.getTag(R.id.binding_reference) as Binding)
                val group = view as? ViewGroup
                if (group != null) {
                    // Prefers the fragment's child fragment manager and falls back to the
                    // activity's support manager when the context is a FragmentActivity. Otherwise
                    // null is passed to each child's action.
                    var childFragmentManager: FragmentManager? = fragment?.childFragmentManager
                    if (childFragmentManager == null) {
                        childFragmentManager = (context as? FragmentActivity)?.supportFragmentManager
                    }
                    // Only a ViewGroup has its children visited; a plain view is bound and then
                    // left alone.
                    ViewTree.forEachChild(group, IndexedAction(childFragmentManager, 11))
                }
                unit
            }
            18 -> {
                val menuState = first as MenuState
                val context = second as Context?
                val session = third as MenuSession
                val builder = o1 as MenuScopeBuilder
                // Walks the items in order. Each MenuItem becomes a builder item, each
                // ClassifiedItem becomes one only on API 28 and later with a non-null context, and
                // each MenuDivider becomes a separator; items of other types are skipped.
                val items = menuState.items
                val size = items.size
                for (index in 0 until size) {
                    val entry = items[index]
                    if (entry is MenuItem) {
                        val label = com.stripe.android.paymentelement.embedded.sheet.LambdaDispatcher(entry, 19)
                        // An iconRes of 0 means the item gets no icon block.
                        val icon = if (entry.iconRes == 0) {
                            null
                        } else {
                            ComposableBlock(-1930700965, true, MenuIcon(entry, 0))
                        }
                        MenuScopeBuilder.item(
                                builder, label, icon,
                                com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(25, entry, session), 6
                        )
                    } else if (entry is ClassifiedItem) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (context != null) {
                                val actionIndex = entry.actionIndex
                                val classification = entry.classification
                                // A negative actionIndex builds an item from the classification
                                // itself. Otherwise the RemoteAction at that index is used; index
                                // 0 always gets an icon, while the other indexes get one only if
                                // shouldShowIcon is true.
                                if (actionIndex < 0) {
                                    val label = com.stripe.android.paymentelement.embedded.sheet.LambdaDispatcher(classification, 20)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        ComposableBlock(-1123224187, true, MenuIcon(drawable, 1))
                                    } else {
                                        null
                                    }
                                    MenuScopeBuilder.item(
                                            builder, label, icon,
                                            com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(26, context, classification), 6
                                    )
                                } else {
                                    // An actionIndex past the end of the classification's actions
                                    // throws here.
                                    val action: RemoteAction = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = com.stripe.android.paymentelement.embedded.sheet.LambdaDispatcher(action, 21)
                                    val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        ComposableBlock(-1261173016, true, MenuIcon(action, 2))
                                    }
                                    MenuScopeBuilder.item(builder, label, icon, IndexedCallback(action, 26), 6)
                                }
                            }
                        }
                    } else if (entry is MenuDivider) {
                        builder.entries.add(Separators.DIVIDER)
                    }
                }
                unit
            }
            19 -> {
                // Records a recently used value; once 30 are stored the smallest one is evicted.
                val value = first as String?
                val expectedName = second as String?
                val setKey = third as PrefKey
                val editor = o1 as PrefEditor
                val zero: Long = 0L
                val countKey = RecentValues.COUNT_KEY
                val lastKey = RecentValues.LAST_KEY
                var evictedKeyName = ""
                // When value equals the last stored value, the count is not raised. Only when
                // findKey locates it under a key whose name differs from expectedName is it
                // removed there and added to setKey's set.
                if ((PrefReader.getOrDefault(editor, lastKey, "") as String) == value) {
                    val existingKey = RecentValues.findKey(editor, value)
                    if (existingKey != null && existingKey.name != expectedName) {
                        RecentValues.remove(editor, value)
                        // A copy of the stored set is taken before adding, so the set instance
                        // read through PrefReader is not modified.
                        val set = HashSet<Any?>(PrefReader.getOrDefault(editor, setKey, HashSet<Any?>()) as Collection<*>)
                        set.add(value)
                        editor.put(setKey, set)
                    }
                } else {
                    // count is the number of stored values. When adding one would reach 30, as
                    // with count 29, the smallest string is removed first and the count stored as
                    // 28; the final put then brings it back to 29.
                    var count = PrefReader.getOrDefault(editor, countKey, zero) as Long
                    if (count + 1L == 30L) {
                        val storedCount = PrefReader.getOrDefault(editor, countKey, zero) as Long
                        var evictedFrom: Set<*> = HashSet<Any?>()
                        var smallest: String? = null
                        // Scans every set-valued preference entry. String.compareTo gives the
                        // lexicographic minimum, and on a tie the first string found is kept along
                        // with its set and key name.
                        for (entry in editor.asMap().entries) {
                            val entryValue = entry.value
                            if (entryValue is Set<*>) {
                                for (item in entryValue) {
                                    val candidate = item as String
                                    if (smallest != null && smallest.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    evictedKeyName = (entry.key as PrefKey).name
                                    evictedFrom = entryValue
                                    smallest = candidate
                                }
                            }
                        }
                        val remaining = HashSet<Any?>(evictedFrom)
                        remaining.remove(smallest)
                        editor.put(PrefKey(evictedKeyName), remaining)
                        count = storedCount - 1L
                        editor.put(countKey, count)
                    }
                    val set = HashSet<Any?>(PrefReader.getOrDefault(editor, setKey, HashSet<Any?>()) as Collection<*>)
                    set.add(value)
                    editor.put(setKey, set)
                    editor.put(countKey, count + 1L)
                    // Setting lastKey sends an immediate repeat of the same value into the first
                    // branch, so it is not counted twice.
                    editor.put(lastKey, value)
                }
                // Returns null, unlike the Done returned by most other non-forwarding branches.
                null
            }
            20 -> {
                val handler = first as io.flutter.plugin.editing.SelectionGestureHandler
                val mode = second as Support?
                val consumedRef = third as Ref.BooleanRef
                val change = o1 as PointerChange
                val position = change.position
                val manager = handler.selectionManager as SelectionManager
                var handled = false
                // The selection is updated only when the manager is enabled, the text is non-empty
                // and a layout result exists. Only then is the change consumed and consumedRef set
                // to true; otherwise both are left untouched.
                if (manager.isEnabled() && manager.value().annotatedString.text.length != 0) {
                    val fieldState = manager.fieldState
                    if (fieldState != null && fieldState.layoutResult() != null) {
                        handler.updateSelection(manager.value(), position, false, mode)
                        handled = true
                    }
                }
                if (handled) {
                    change.consume()
                    consumedRef.element = true
                }
                unit
            }
            // Builds the text-field context menu through fillTextMenu; o1 must be the MenuContent.
            21 -> fillTextMenu(o1)
            22 -> {
                val label = first as PlacedItem
                val density: PixelDensity = second as MeasureContext
                val leading = third as PlacedItem
                val scope = o1 as PlaceScope
                // The gap widens when the label is wider than twice Spacing.THRESHOLD in pixels.
                // For example, if THRESHOLD rounds to 20px, a 50px label gets WIDE_GAP.
                val gap = if (label.width > density.roundToPx(Spacing.THRESHOLD) * 2) Spacing.WIDE_GAP else Spacing.NARROW_GAP
                PlaceScope.place(scope, leading, 0, 0)
                val leadingWidth = leading.width
                // The leading item sits at the origin. The label goes right of it by its width
                // plus the gap and is raised by half its height with integer division, so heights
                // 30 and 31 both give -15.
                PlaceScope.place(scope, label, density.roundToPx(gap) + leadingWidth, -label.height / 2)
                unit
            }
            23 -> {
                val measureScope: MeasureScope = first as MeasureContext
                val node = second as DraggableNode
                val placeable = third as PlacedItem
                val scope = o1 as PlaceScope
                // During lookahead, placement uses the position of the anchor target; otherwise it
                // uses the current offset, which requireOffset expects to be set.
                val lookingAhead = measureScope.isLookingAhead()
                val anchorState = node.anchorState
                val offset = if (lookingAhead) {
                    anchorState.anchors().positionOf(node.anchorState.target.value)
                } else {
                    anchorState.requireOffset()
                }
                val axis = node.orientation
                // Only the orientation's axis gets the offset: horizontal places at (offset, 0)
                // and vertical at (0, offset), each rounded to whole pixels.
                val x = if (axis == ScrollAxis.Horizontal) offset else 0.0f
                val y = if (axis != ScrollAxis.Vertical) 0.0f else offset
                PlaceScope.placeRelative(scope, placeable, Rounding.round(x), Rounding.round(y))
                unit
            }
            else -> {
                // Every selector not matched above lands here, including any outside 0 to 23. It
                // adds a LifecycleWatcher to the owner's lifecycle and returns a DisposeAction
                // (kind 3) built from the owner, the observer and a fresh ObjectRef whose element
                // starts as null.
                val owner = first as LifecycleOwner
                val source = second as EventSource?
                val callback = third as Callback1?
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = LifecycleWatcher(source, observerRef, callback, 1)
                owner.lifecycle.addObserver(observer)
                DisposeAction(owner, observer, observerRef, 3)
            }
        }
    }
}
