/*
 * Packs many one-argument callbacks into one class: the constructor stores a receiver and an
 * integer kind, and each call to invoke casts that receiver and the argument to the types the
 * chosen kind expects. Kind 0 holds most of the logic. It builds border drawing inside a cache
 * draw scope, picks a path by outline type, and reuses a path, bitmap, canvas and draw scope kept
 * in the node's border cache across calls. Kinds 1 to 13 adapt snapshot state, scrolling,
 * recomposer shutdown, task execution and simple callbacks. Higher kinds forward to static
 * helpers.
 */
package app.coroutines

import android.content.Context
import android.graphics.RectF
import android.net.Uri

import app.activity.BackCallback
import app.collections.MutableScatterSet
import app.coroutines2.CompositionImpl
import app.coroutines2.FloatState
import app.coroutines2.IntState
import app.coroutines2.LongState
import app.coroutines2.Recomposer
import app.coroutines2.RecomposerState
import app.coroutines2.ValueState
import app.draw.CacheDrawScope
import app.drawscope.CanvasDrawScope
import app.drawscope.DrawScope
import app.drawscope.DrawStyle
import app.drawscope.DrawTransform
import app.drawscope.Fill
import app.drawscope.Stroke
import app.functions.DragHandle
import app.functions.EnabledNode
import app.geometry.Offset
import app.geometry.RoundRect
import app.geometry.RoundRects
import app.geometry.Size
import app.graphics.AndroidImageBitmap
import app.graphics.AndroidPath
import app.graphics.BlendModeColorFilter
import app.graphics.Color
import app.graphics.GenericOutline
import app.graphics.ImageBitmapConfig
import app.graphics.Outline
import app.graphics.PathDirection
import app.graphics.Paths
import app.graphics.RectangleOutline
import app.graphics.RoundedOutline
import app.input.ActionCallback
import app.lambdas.OneArgFunction
import app.nodes.TraversableNode
import app.scheduling.TaskProcessor
import app.scheduling.TaskRunnable
import app.scroll.ListScope
import app.snapshots.StateObjectImpl
import app.tasks.Task
import app.unit.Dp
import app.util.IntSizes
import com.stripe.android.StripePaymentController
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler
import com.stripe.android.checkout.Checkout
import com.stripe.android.checkout.CurrencySelectorViewModel
import com.stripe.android.common.spms.CvcFormHelper
import com.stripe.android.common.spms.DefaultCvcFormHelper
import com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor
import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationInteractor
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator
import com.stripe.android.core.networking.AnalyticsRequestV2Storage
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.AuthActivityStarterHost

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

/** Several one-argument lambdas in one [OneArgFunction]; [kind] picks the body, [receiver] is its captured value. */
class DispatchFunction(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : OneArgFunction {

    /**
     * The kind picks the body. A receiver or argument of another type fails its cast.
     */
    public override fun invoke(argument: Any?): Any? = when (kind) {
        // Border drawing runs only when the density-scaled width is not negative and the smaller
        // side of the cache size is above zero; otherwise an empty-size area falls through to
        // DrawLambdas(0).
        0 -> {
            val node = receiver as BorderModifierNode
            val scope = argument as CacheDrawScope
            val borderWidth = node.width
            if (scope.density() * borderWidth >= 0.0f && Size.minDimension(scope.cacheParams.size()) > 0.0f) {
                val widthPx = if (Dp.isEqual(node.width, 0.0f)) {
                    // A zero width means a hairline of one pixel.
                    1.0f
                } else {
                    // The pixel width is rounded up, so density 2.5 and width 1.5 give 3.75, then
                    // 4 pixels.
                    ceil(scope.density() * node.width)
                }
                val minDimension = Size.minDimension(scope.cacheParams.size())
                // The stroke is capped at half the smaller side, rounded up: a 10 by 6 size with 4
                // pixels gives min(4, ceil(3)) = 3.
                val strokeWidth = min(widthPx, ceil(minDimension / 2f))
                val halfStroke = strokeWidth / 2f
                // The offset (halfStroke, halfStroke) is packed with x in the high 32 bits and y
                // in the low 32 bits, so a 3 pixel stroke gives (1.5, 1.5).
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // Width and height are unpacked from the packed size, and each loses one stroke
                // width, so 10 by 6 with stroke 3 gives 7 by 3. Placed at topLeft, the stroke's
                // centre line then sits half a stroke inside the edges.
                val insetWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - strokeWidth
                val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or
                    (insetWidth.toRawBits().toLong() shl 32)
                val doubledStroke = strokeWidth * 2f
                // When the stroke covers the whole shape it is drawn as a fill.
                val fillArea = doubledStroke > Size.minDimension(scope.cacheParams.size())
                // The scope is passed as the density for the outline.
                val outline = node.shape.createOutline(
                    scope.cacheParams.size(),
                    scope.cacheParams.getLayoutDirection(),
                    scope,
                )
                if (outline is GenericOutline) {
                    val brush = node.brush
                    val path = outline.path
                    if (fillArea) {
                        // For a filled generic outline, no bitmap is built and the outline and
                        // brush go straight to the draw callback.
                        scope.onDrawWithContent(DispatchLambda(2, outline, brush))
                    } else {
                        val config: Int
                        val colorFilter: BlendModeColorFilter?
                        if (brush != null) {
                            // A brush gives a blend-mode colour filter built from its value copied
                            // with alpha 1 and requests config 1; no brush gives no filter and
                            // config 0.
                            colorFilter = BlendModeColorFilter(5, Color.copy(brush.value, 1.0f, 14))
                            config = 1
                        } else {
                            colorFilter = null
                            config = 0
                        }
                        val bounds = path.bounds()
                        val boundsTop = bounds.top
                        val boundsLeft = bounds.left
                        // The border cache is created lazily on the node and kept, so later calls
                        // reuse its path, bitmap, canvas and draw scope.
                        if (node.borderCache == null) {
                            node.borderCache = BorderCache()
                        }
                        val cache = node.borderCache!!
                        var borderPath = cache.borderPath
                        if (borderPath == null) {
                            borderPath = Paths.newPath()
                            cache.borderPath = borderPath
                        }
                        // The cached path is reset so that earlier shapes do not build up in it.
                        borderPath.reset()
                        val direction = PathDirection.CounterClockwise
                        val left = bounds.left
                        val bottom = bounds.bottom
                        val right = bounds.right
                        val top = bounds.top
                        // A NaN edge makes Paths.throwIllegalArgument run before the rectangle is
                        // set.
                        if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                            Paths.throwIllegalArgument("Invalid rectangle, make sure no value is NaN")
                        }
                        if (borderPath.rectF == null) {
                            borderPath.rectF = RectF()
                        }
                        borderPath.rectF!!.set(left, top, right, bottom)
                        // The bounds rectangle is added counter-clockwise, then combined with the
                        // outline path through op with mode 0.
                        borderPath.internalPath.addRect(borderPath.rectF!!, Paths.toPlatformDirection(direction))
                        borderPath.op(borderPath, path, 0)
                        val imageRef = Ref.ObjectRef<AndroidImageBitmap>()
                        // The bitmap size rounds up each side of the path bounds, with width in
                        // the high bits: left 0.2 and right 10.5 give ceil(10.3) = 11.
                        val bitmapWidth = ceil(bounds.right - boundsLeft).toInt()
                        val bitmapSize = (ceil(bounds.bottom - boundsTop).toInt().toLong() and 0xffffffffL) or
                            (bitmapWidth.toLong() shl 32)
                        val borderCache = node.borderCache!!
                        var imageBitmap = borderCache.imageBitmap
                        var canvas = borderCache.canvas
                        val currentConfig = if (imageBitmap != null) ImageBitmapConfig(imageBitmap.config()) else null
                        // Having no bitmap leaves this false. A bitmap whose config value is 0
                        // matches any request. Any other config matches only an equal requested
                        // config.
                        val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                            val existingConfig =
                                if (imageBitmap != null) ImageBitmapConfig(imageBitmap.config()) else null
                            !(existingConfig == null || config != existingConfig.value)
                        } else {
                            true
                        }
                        // The cached bitmap is kept while it is large enough and its config fits.
                        val reusable = imageBitmap != null && canvas != null &&
                            !((bitmapSize shr 32).toInt() > imageBitmap.bitmap.width) &&
                            !((bitmapSize and 0xffffffffL).toInt() >
                                imageBitmap.bitmap.height) &&
                            configMatches
                        // The bitmap is also rebuilt when either side of the new size exceeds the
                        // cached bitmap, when the canvas is missing, or when the configs do not
                        // match.
                        if (!reusable) {
                            // A new bitmap is sized to the path bounds, the size the reuse check
                            // compares against.
                            imageBitmap = Outline.createImageBitmap(
                                (bitmapSize shr 32).toInt(),
                                (bitmapSize and 0xffffffffL).toInt(),
                                config,
                            )
                            borderCache.imageBitmap = imageBitmap
                            canvas = Outline.createCanvas(imageBitmap)
                            borderCache.canvas = canvas
                        }
                        val targetBitmap = imageBitmap!!
                        val targetCanvas = canvas!!
                        // The draw scope is created once and stored in the cache.
                        var canvasDrawScope = borderCache.canvasDrawScope
                        if (canvasDrawScope == null) {
                            canvasDrawScope = CanvasDrawScope()
                            borderCache.canvasDrawScope = canvasDrawScope
                        }
                        val drawContext = canvasDrawScope.drawContext
                        val drawParams = canvasDrawScope.drawParams
                        val drawSize = IntSizes.toSize(bitmapSize)
                        val layoutDirection = scope.cacheParams.getLayoutDirection()
                        // Density, layout direction, canvas and size are saved here and restored
                        // after drawing, so the shared draw scope returns to its earlier target.
                        val previousDensity = drawParams.density
                        val drawScope: DrawScope = canvasDrawScope
                        val previousLayoutDirection = drawParams.layoutDirection
                        val previousCanvas = drawParams.canvas
                        val previousSize = drawParams.size
                        // The scope is pointed at the bitmap's canvas, with the bitmap size and
                        // the cache scope's density.
                        drawParams.density = scope
                        drawParams.layoutDirection = layoutDirection
                        drawParams.canvas = targetCanvas
                        drawParams.size = drawSize
                        targetCanvas.save()
                        // The black rectangle is drawn before the translation, so it is in bitmap
                        // coordinates.
                        DrawScope.drawRect(drawScope, Color.BLACK, drawSize, 0.0f, null, 58)
                        // Translating by minus the bounds origin maps the path's bounds corner
                        // onto the bitmap's origin: bounds at (3, 4) draw at (0, 0).
                        val translateX = -boundsLeft
                        val translateY = -boundsTop
                        (drawContext.transform as DrawTransform).translate(translateX, translateY)
                        try {
                            // The outline is stroked at twice the border width. The stroke is
                            // centred on the path, so one full border width lies on each side of
                            // it.
                            DrawScope.drawPath(
                                drawScope,
                                outline.path,
                                brush,
                                0.0f,
                                Stroke(doubledStroke, 0.0f, 0, 0, 30),
                                52,
                            )
                            // Each scale factor is (side + 1) / side, so an 11 pixel width scales
                            // by 12/11, about 1.09, around the centre. The combined path is then
                            // drawn one pixel larger in each direction.
                            val scaleX = (Float.fromBits((drawScope.size() shr 32).toInt()) + 1f) /
                                Float.fromBits((drawScope.size() shr 32).toInt())
                            val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                            val center = drawScope.center()
                            val savedSize = drawContext.size()
                            // The canvas save and size restore sit in a finally, so the scale is
                            // undone even if the draw throws.
                            drawContext.canvas().save()
                            try {
                                (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                DrawScope.drawPath(drawScope, borderPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.canvas().restore()
                                drawContext.updateSize(savedSize)
                            }
                        } finally {
                            (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                        }
                        targetCanvas.restore()
                        drawParams.density = previousDensity
                        drawParams.layoutDirection = previousLayoutDirection
                        drawParams.canvas = previousCanvas
                        drawParams.size = previousSize
                        // The platform bitmap is asked to prepare for drawing before the draw
                        // callback uses it.
                        targetBitmap.bitmap.prepareToDraw()
                        imageRef.element = targetBitmap
                        // The reference, bounds, packed size and filter go to the draw callback,
                        // which receives the finished bitmap.
                        scope.onDrawWithContent(CachedBorderDraw(bounds, imageRef, bitmapSize, colorFilter))
                    }
                } else if (outline is RoundedOutline) {
                    val brush = node.brush
                    val roundRect = outline.roundRect
                    // A simple round rect uses only its top-left radius. The stroke, offsets and
                    // fill flag go straight to the draw action, with no cached path.
                    if (RoundRects.isSimple(roundRect)) {
                        val cornerRadius = roundRect.topLeftRadius
                        val stroke = Stroke(strokeWidth, 0.0f, 0, 0, 30)
                        scope.onDrawWithContent(
                            SceneDrawAction(
                                fillArea,
                                brush,
                                cornerRadius,
                                halfStroke,
                                strokeWidth,
                                topLeft,
                                insetSize,
                                stroke,
                            )
                        )
                    } else {
                        if (node.borderCache == null) {
                            node.borderCache = BorderCache()
                        }
                        val cache = node.borderCache!!
                        var borderPath = cache.borderPath
                        if (borderPath == null) {
                            borderPath = Paths.newPath()
                            cache.borderPath = borderPath
                        }
                        borderPath.reset()
                        // The path is rebuilt from the outer round rect on every call.
                        AndroidPath.addRoundRect(borderPath, roundRect)
                        // Filled borders keep only the outer shape. Otherwise an inner round rect
                        // is combined with it through op with mode 0.
                        if (!fillArea) {
                            val innerPath = Paths.newPath()
                            // The inner rect starts one stroke in on both axes. Its other two
                            // values are the outer width and height less one stroke, and each
                            // corner radius goes through BorderMath.shrinkCornerRadius with the
                            // stroke width.
                            val innerWidth = roundRect.right - roundRect.left - strokeWidth
                            val innerHeight = roundRect.bottom - roundRect.top - strokeWidth
                            val topLeftRadius = BorderMath.shrinkCornerRadius(roundRect.topLeftRadius, strokeWidth)
                            val topRightRadius = BorderMath.shrinkCornerRadius(roundRect.topRightRadius, strokeWidth)
                            val bottomLeftRadius =
                                BorderMath.shrinkCornerRadius(roundRect.bottomLeftRadius, strokeWidth)
                            val bottomRightRadius =
                                BorderMath.shrinkCornerRadius(roundRect.bottomRightRadius, strokeWidth)
                            AndroidPath.addRoundRect(
                                innerPath,
                                RoundRect(
                                    strokeWidth,
                                    strokeWidth,
                                    innerWidth,
                                    innerHeight,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius,
                                ),
                            )
                            borderPath.op(borderPath, innerPath, 0)
                        }
                        scope.onDrawWithContent(DispatchLambda(1, borderPath, brush))
                    }
                } else if (outline is RectangleOutline) {
                    val brush = node.brush
                    // A filled rectangle covers the full cache size from the origin. A stroked one
                    // uses the half-stroke offset and the inset size worked out above.
                    val offset = if (fillArea) 0L else topLeft
                    val rectSize = if (fillArea) scope.cacheParams.size() else insetSize
                    val style: DrawStyle = if (fillArea) Fill.INSTANCE else Stroke(strokeWidth, 0.0f, 0, 0, 30)
                    scope.onDrawWithContent(RectBorderDraw(brush, offset, rectSize, style))
                } else {
                    // An outline of any other type throws.
                    throw NoWhenBranchMatchedException()
                }
            } else {
                scope.onDrawWithContent(DrawLambdas(0))
            }
        }

        // Finds an enabled node. Once the flag is true it stays true and the lambda returns false;
        // while it is false, the node must be a non-null EnabledNode, or the cast throws.
        1 -> {
            val found = receiver as Ref.BooleanRef
            val node = argument as TraversableNode?
            val result = if (!found.element) {
                (node as EnabledNode).enabled
            } else {
                true
            }
            found.element = result
            // The return is the negated flag. A disabled node returns true, and an enabled one
            // sets the flag and returns false.
            !result
        }

        2 -> {
            val node = receiver as TapActionNode
            if (node.enabled) {
                node.onTap.invoke()
            }
            Unit
        }

        // Scrolls by a float delta while keeping an integer position between 0 and the maximum.
        3 -> {
            val state = receiver as ScrollState
            val delta = argument as Float
            val valueState = state.valueState
            // Value 10, delta 2.6 and carry 0.3 give a target of 12.9. With maximum 100 it is not
            // clamped, so 2.9 is consumed, the value becomes 13 and the carry becomes -0.1.
            val target = valueState.intValue() + delta + state.accumulator
            val coerced = target.coerceIn(
                0.0f,
                state.maxValueState.intValue().toFloat(),
            )
            val notClamped = target == coerced
            val consumed = coerced - valueState.intValue()
            val rounded = Math.round(consumed)
            valueState.setIntValue(valueState.intValue() + rounded)
            // The fraction that did not fit into whole pixels is carried to the next call.
            state.accumulator = consumed - rounded
            // When clamped, the consumed amount is returned instead of the delta: with maximum 12,
            // the 12.9 above gives 2.
            if (!notClamped) consumed else delta
        }

        // Passes the argument to the composition's read recording.
        4 -> {
            (receiver as CompositionImpl).recordReadOf(argument)
            Unit
        }

        // Shuts down the recomposer once its effect job ends. The cancellation's cause is the
        // job's throwable, which may be null.
        5 -> {
            val recomposer = receiver as Recomposer
            val throwable = argument as Throwable?
            val cause = CancellationException("Recomposer effect job completed")
            cause.initCause(throwable)
            // State changes happen under stateLock. The state is never null, so each change is
            // set outright (a null expected value), as DispatchLambda case 5 does.
            synchronized(recomposer.stateLock) {
                val job = recomposer.runnerJob
                // With a runner job, the state becomes ShuttingDown, the job is cancelled, the
                // pending continuation is dropped, and a completion handler finishes the shutdown.
                // Without one, the cause is stored and the state goes straight to ShutDown.
                if (job != null) {
                    recomposer.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                    job.cancel(cause)
                    recomposer.pendingContinuation = null
                    job.invokeOnCompletion(DispatchLambda(5, recomposer, throwable))
                } else {
                    recomposer.closeCause = cause
                    recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                }
            }
            Unit
        }

        // Kinds 6 to 9 write the argument into the matching state holder. A boxed argument of
        // another type fails its cast.
        6 -> {
            (receiver as FloatState).setFloatValue(argument as Float)
            Unit
        }

        7 -> {
            (receiver as IntState).setIntValue(argument as Int)
            Unit
        }

        8 -> {
            (receiver as LongState).setLongValue(argument as Long)
            Unit
        }

        9 -> {
            (receiver as ValueState).setValue(argument)
            Unit
        }

        10 -> {
            val set = receiver as MutableScatterSet
            // Snapshot state objects record a read with 4 before being added; other values are
            // only added.
            if (argument is StateObjectImpl) {
                argument.recordReadIn(4)
            }
            set.add(argument)
            Unit
        }

        11 -> {
            val processor = receiver as TaskProcessor
            val task = argument as Task
            // Each task runs on the processor's executor, wrapped in a TaskRunnable with 1, so the
            // call does not run the task itself.
            processor.executor().execute(TaskRunnable(processor, task, 1))
            Unit
        }

        12 -> {
            (receiver as ActionCallback).invoke()
            Unit
        }

        13 -> {
            val handle = receiver as DragHandle
            val offset = argument as Offset
            // The drag position comes from the handle's origin, the argument's packed offset and
            // the extent, and is returned wrapped as an Offset.
            Offset(handle.computePosition(handle.origin, offset.packedValue, handle.extent))
        }

        // Kinds from 14 upward forward to static helpers with both values cast. Any kind above
        // 28 goes to LinkActivity.k.
        14 -> StripePaymentController.b(receiver as StripePaymentController, argument as AuthActivityStarterHost)

        // The activity helper receives the Uri argument.
        15 -> IntentConfirmationChallengeActivity.m(receiver as IntentConfirmationChallengeActivity, argument as Uri)

        16 -> IntentConfirmationChallengeNextActionHandler.a(
            receiver as IntentConfirmationChallengeNextActionHandler,
            argument as AuthActivityStarterHost,
        )

        // The receiver here is a CurrencySelectorViewModel, although the static helper is on
        // Checkout.
        17 -> Checkout.e(receiver as CurrencySelectorViewModel, argument as CurrencyOption)

        18 -> DefaultCvcFormHelper.a(receiver as DefaultCvcFormHelper, argument as FormFieldEntry)

        19 -> DefaultSavedPaymentMethodLinkFormHelper.a(
            receiver as DefaultSavedPaymentMethodLinkFormHelper,
            argument as InlineSignupViewState,
        )

        20 -> TapToAddActivity.n(receiver as TapToAddActivity, argument as TapToAddNavigator.Action)

        21 -> DefaultTapToAddCardAddedInteractor.Factory.b(
            receiver as DefaultTapToAddCardAddedInteractor.Factory,
            argument as PaymentSelection.Saved,
        )

        22 -> DefaultTapToAddConfirmationInteractor.a(
            receiver as DefaultTapToAddConfirmationInteractor,
            argument as CvcFormHelper.State,
        )

        23 -> TapToAddNavigator.Screen.CardAdded.f(
            receiver as TapToAddNavigator.Screen.CardAdded,
            argument as TapToAddCardAddedInteractor.State,
        )

        24 -> TapToAddNavigator.Screen.Confirmation.e(
            receiver as TapToAddNavigator.Screen.Confirmation,
            argument as TapToAddConfirmationInteractor.State,
        )

        // Here the storage is the receiver and the Context is the argument.
        25 -> SendAnalyticsRequestV2Worker.Companion.a(receiver as AnalyticsRequestV2Storage, argument as Context)

        // Kinds 26 and 27 both go to FinancialConnectionsSheetViewModel, one with a failed result
        // as receiver and one with a Uri, each with the sheet state as argument.
        26 -> FinancialConnectionsSheetViewModel.c(
            receiver as FinancialConnectionsSheetActivityResult.Failed,
            argument as FinancialConnectionsSheetState,
        )

        27 -> FinancialConnectionsSheetViewModel.a(receiver as Uri, argument as FinancialConnectionsSheetState)

        // The warmup state is the receiver and the list scope the argument.
        28 -> NetworkingLinkLoginWarmupScreenKt.l(receiver as NetworkingLinkLoginWarmupState, argument as ListScope)

        else -> LinkActivity.k(receiver as LinkActivity, argument as BackCallback)
    }

}
