/*
 * Maps an integer kind to one of 29 two-argument bodies, so a single function class can stand in
 * for many different callbacks. The constructor stores one captured object and the kind, and each
 * invoke casts the captured value and both arguments to the types that kind expects. Some kinds
 * forward to static helpers; others do small calculations inline: alignment offsets, delimiter
 * search, popup pivot points, snapshot change queuing and bottom-sheet anchors.
 */
package com.stripe.android.paymentelement.embedded.sheet

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.MapDraggableAnchors
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.updateChangedFlags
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
import anchors.AnchorsLambdaDispatcher
import com.stripe.android.core.model.Country
import com.stripe.android.core.model.CountryUtils
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt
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
import dispatch.ObserverLambdaDispatcher
import foundation.ModifierContent
import graphics.DrawSource
import java.text.Collator
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import layout.LayoutContent
import menu.LabeledMenuItem
import model.ContentModel
import painting.DrawSourceContent
import rendering.ModelContent
import selection.DragHandler
import selection.SelectionContent
import selection.StateContent
import state.ContentState

/**
 * Two-argument lambdas merged into one class; [kind] selects which body runs.
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The arity argument is accepted but not stored; only captured and kind reach the primary
     * constructor.
     */
    constructor(arity: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * A wrong argument type for the chosen kind throws ClassCastException at the cast. Any kind
     * outside 0 to 28, including a negative one, falls through to the final bottom-sheet branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 9 forward the captured owner and both arguments unchanged to a static
            // helper and return whatever it returns.
            0 -> EmbeddedSheetActivity.renderScreen(captured as EmbeddedNavigator.Screen, p1 as Composer, p2 as Int)
            1 -> SavedPaymentMethodMutator.combineEditingState(captured as SavedPaymentMethodMutator, p1 as Boolean, p2 as List<PaymentMethod>)
            2 -> USBankAccountFormViewModel.combineScreenState(captured as USBankAccountFormViewModel, p1 as BankFormScreenState, p2 as Boolean)
            3 -> DefaultManageScreenInteractor.combinePaymentMethodsState(captured as DefaultManageScreenInteractor, p1 as List<CardBrand>, p2 as String)
            4 -> BsbElement.combineBsbState(captured as BsbElement, p1 as Boolean, p2 as String)
            5 -> CvcController.combineCvcState(captured as CvcController, p1 as CardBrand, p2 as String)
            6 -> CardFormView.observeViewModel(captured as CardFormView, p1 as LifecycleOwner, p2 as CardWidgetViewModel)
            7 -> CardInputWidget.observeViewModel(captured as CardInputWidget, p1 as LifecycleOwner, p2 as CardWidgetViewModel)
            8 -> CardMultilineWidget.observeViewModel(captured as CardMultilineWidget, p1 as LifecycleOwner, p2 as CardWidgetViewModel)
            9 -> CardNumberEditText.observeViewModel(captured as CardNumberEditText, p1 as LifecycleOwner, p2 as CardWidgetViewModel)
            10 -> {
                // In this kind and in 13, 14, 15, 17 and 27, the incoming Int is cast but not
                // used. A fixed value is passed through updateChangedFlags instead, and the result
                // is Unit.
                p2 as Int
                ModifierContent.Content(captured as Modifier, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                val alignment = captured as Alignment.Vertical
                val size = p1 as IntSize
                p2 as LayoutDirection
                // A zero-height box is aligned within the given height, and x is always 0; for
                // example, centre alignment in a height of 100 gives IntOffset(0, 50).
                IntOffset(0, alignment.align(0, size.height))
            }
            12 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // A zero-size box is aligned inside size, so the result is the anchor point of the
                // alignment, mirrored for right-to-left layouts where the alignment depends on
                // direction.
                alignment.align(IntSize.Zero, size, layoutDirection)
            }
            13 -> {
                p2 as Int
                DrawSourceContent.Content(captured as DrawSource, p1 as Composer, updateChangedFlags(7))
                Unit
            }
            14 -> {
                p2 as Int
                ModelContent.Content(captured as ContentModel, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                p2 as Int
                StateContent.Content(captured as ContentState, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            16 -> {
                // The pointer change is neither used nor consumed; only the drag offset reaches
                // the handler.
                p1 as PointerInputChange
                (captured as DragHandler).onDrag(p2 as Offset)
                Unit
            }
            17 -> {
                p2 as Int
                (captured as SelectionContent).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            18 -> {
                val observer = captured as SnapshotStateObserver
                val applied = p1 as Set<*>
                p2 as Snapshot
                // pendingChanges is shared with other threads and is updated without a lock, so
                // the applied set is appended through compare-and-set.
                val pendingChanges = observer.pendingChanges
                retry@ while (true) {
                    val old = pendingChanges.get()
                    // The value grows in steps: empty becomes the set itself, a single set becomes
                    // a two-element list, and a list gets the new set appended. Any other type is
                    // treated as a runtime error.
                    val updated: Any? = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> old + listOf(applied)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // If compare-and-set fails but the value is still the same object, the swap is
                    // simply retried. If another thread replaced it, the merged value is rebuilt
                    // from the new contents.
                    while (!pendingChanges.compareAndSet(old, updated)) {
                        if (pendingChanges.get() !== old) continue@retry
                    }
                    break
                }
                // The executor is scheduled only when drainChanges reports true, so an append with
                // nothing to drain schedules no work.
                if (observer.drainChanges()) {
                    observer.onChangedExecutor(ObserverLambdaDispatcher(observer, 19))
                }
                Unit
            }
            19 -> {
                val item = captured as LabeledMenuItem
                p2 as Int
                val composer = p1 as Composer
                // The label is read inside a replace group so that the composer's group start and
                // end stay balanced; kinds 20 and 21 follow the same pattern.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endReplaceGroup()
                label
            }
            20 -> {
                val classification = captured as TextClassification
                p2 as Int
                val composer = p1 as Composer
                composer.startReplaceGroup(950061013)
                val label = classification.label.toString()
                composer.endReplaceGroup()
                label
            }
            21 -> {
                val action = captured as RemoteAction
                p2 as Int
                val composer = p1 as Composer
                composer.startReplaceGroup(-1376593684)
                val title = action.title.toString()
                composer.endReplaceGroup()
                title
            }
            22 -> {
                val delimiters = captured as CharArray
                val input = p1 as CharSequence
                val startIndex = p2 as Int
                // Returns the position of the first matching character together with a match
                // length of 1, or null when no delimiter character occurs from startIndex on.
                val index = input.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            23 -> {
                val delimiters = captured as List<String>
                val input = p1 as CharSequence
                val startIndex = p2 as Int
                // First delimiter occurring at or after startIndex, with its position
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = input.indexOf(delimiter, startIndex)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // The range includes input.length, so an empty delimiter can match at the very
                    // end. A negative startIndex is clamped to 0.
                    val indices = startIndex.coerceAtLeast(0)..input.length
                    var found: Pair<Int, String>? = null
                    if (input is String) {
                        for (index in indices) {
                            // At each index, delimiters are tried in list order and the first one
                            // that matches wins, even if it is shorter. For example, with ["a",
                            // "ab"] and input "xab", the result is index 1 with "a". Both branches
                            // compare case-sensitively.
                            val matching = delimiters.firstOrNull { it.regionMatches(0, input, index, it.length) }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = delimiters.firstOrNull { it.regionMatches(0, input, index, it.length, false) }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    }
                    found
                }
                // Only the delimiter's length is kept, giving (position, length), which matches
                // the shape returned by kind 22.
                match?.let { Pair(it.first, it.second.length) }
            }
            // Kinds 24 and 25 are comparators: the captured collator or payment method is passed
            // along with both items, and the helper's Int is returned.
            24 -> CountryUtils.compareCountries(captured as Collator, p1 as Country, p2 as Country)
            25 -> CustomerSheetUtilsKt.comparePaymentMethods(captured as PaymentMethod, p1 as PaymentMethod, p2 as PaymentMethod)
            26 -> {
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // The change is consumed so that other handlers skip it. Only the latest drag
                // amount is stored, packed into the long; each call overwrites the previous value
                // rather than adding to it.
                change.consume()
                (captured as Ref.LongRef).element = dragAmount.packedValue
                Unit
            }
            27 -> {
                p2 as Int
                (captured as LayoutContent).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            28 -> {
                val transformOriginState = captured as MutableState<TransformOrigin>
                val parentBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                // pivotX is 1 when the menu lies wholly left of the parent and 0 when it lies
                // wholly right. Otherwise it is the centre of the horizontal overlap as a fraction
                // of menu width. For example, parent 0..100 and menu 50..150 give an overlap
                // centre of 75, and (75−50)/100 = 0.25.
                val pivotX = if (menuBounds.left < parentBounds.right) {
                    if (menuBounds.right <= parentBounds.left) {
                        1f
                    } else if (menuBounds.width != 0) {
                        val intersectionCenter =
                            (max(parentBounds.left, menuBounds.left) + min(parentBounds.right, menuBounds.right)) / 2
                        (intersectionCenter - menuBounds.left).toFloat() / menuBounds.width
                    } else {
                        0f
                    }
                } else {
                    0f
                }
                // pivotY follows the same rule vertically: 1 when the menu lies wholly above the
                // parent, 0 when wholly below, otherwise the overlap centre as a fraction of menu
                // height, with 0 for zero height.
                val pivotY = if (menuBounds.top < parentBounds.bottom) {
                    if (menuBounds.bottom > parentBounds.top) {
                        if (menuBounds.height != 0) {
                            val intersectionCenter =
                                (max(parentBounds.top, menuBounds.top) + min(parentBounds.bottom, menuBounds.bottom)) / 2
                            (intersectionCenter - menuBounds.top).toFloat() / menuBounds.height
                        } else {
                            0f
                        }
                    } else {
                        1f
                    }
                } else {
                    0f
                }
                // The result is written into shared Compose state rather than returned, so readers
                // of that state see the new transform origin.
                transformOriginState.value = TransformOrigin(pivotX, pivotY)
                Unit
            }
            else -> {
                val sheetState = captured as ModalBottomSheetState
                val sheetSize = p1 as IntSize
                // The available height is the constraint's maximum height, which is passed
                // together with the sheet size to fill the anchor config.
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                val config = DraggableAnchorsConfig<ModalBottomSheetValue>()
                AnchorsLambdaDispatcher(fullHeight, sheetState, sheetSize, 4).invoke(config)
                val newAnchors = config.anchors
                val anchors = MapDraggableAnchors(newAnchors)
                val draggableState = sheetState.anchoredDraggableState
                // hasAnchors records whether the draggable state had any anchors before this
                // update; it decides whether the current value can be kept.
                val hasAnchors = draggableState.anchors.size > 0
                var newTarget = draggableState.currentValue
                // Re-pick the target when anchors already existed or the current value lost its anchor
                if (hasAnchors || !newAnchors.containsKey(newTarget)) {
                    // Hidden stays Hidden. An open target prefers HalfExpanded, then Expanded,
                    // then Hidden, so an Expanded target moves to HalfExpanded whenever that
                    // anchor exists.
                    newTarget = when (draggableState.targetValue) {
                        ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                        ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded -> when {
                            newAnchors.containsKey(ModalBottomSheetValue.HalfExpanded) -> ModalBottomSheetValue.HalfExpanded
                            newAnchors.containsKey(ModalBottomSheetValue.Expanded) -> ModalBottomSheetValue.Expanded
                            else -> ModalBottomSheetValue.Hidden
                        }
                    }
                }
                // Returns the new anchors and the chosen target without applying them to the sheet
                // state.
                Pair(anchors, newTarget)
            }
        }
    }
}
