/*
 * Implements many different two-argument suspend lambdas as one resumable continuation class, with
 * caseIndex choosing which body runs. Indices 0 through 27 each have their own body, and any other
 * index runs the last one. A call to invoke first goes through create, which builds a fresh
 * instance bound to the caller's continuation and, for most indices, stores the call's first
 * argument in one of the captured slots. It then starts invokeSuspend with Unit. Each body
 * dispatches on the label in state: it sets the label before a suspending call, returns
 * COROUTINE_SUSPENDED if that call suspends, and is re-entered at that label when resumed.
 * capturedA and capturedB also hold locals that must outlive a suspension, and are cleared when no
 * later step reads them.
 */
package app.coroutines

import android.app.Activity
import android.net.Uri
import android.view.InputEvent
import animation.Seekable
import bringintoview.BoundsLambda
import bringintoview.ResponderNode
import callbacks.CloseCallback
import callbacks.TargetCollector
import channels.ClosedResult
import channels.FailedResult
import channels.Inbox
import channels.InboxIterator
import channels.MessageChannel
import channels.ProducerChannel
import channels.ProducerCoroutine
import collectors.EmitCollector
import collectors.StoreBlock
import collectors.ValueReader
import combining.CombineHelpers
import contexts.Context
import contexts.EmptyContext
import continuation.ContinuationBase
import core.ResultChecks
import edits.StoreEdits
import flows.ArrayFactory
import flows.CombineBlock
import flows.CombinedFlow
import flows.CompletionFlow
import flows.FilteredFlow
import flows.ThrowingCollector
import flows.ValueCollector
import flows.ValueFlow
import frames.FrameSignal
import functions.FourArgSuspendAction
import functions.ThreeArgSuspendAction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import futures.MeasurementFutures
import geometry.Bounds
import geometry.ChannelAwait
import geometry.Position
import gestures.BringIntoViewScroller
import gestures.DragAction
import gestures.DragAxis
import gestures.DragNode
import gestures.DragScope
import gestures.DragState
import gestures.DragStoppedEvent
import gestures.PressScope
import gestures.ScrollLogic
import gestures.ScrollScope
import gestures.ViewRequest
import input.BoundsProvider
import input.IndexedCallback
import input.PointerChange
import interactions.EventSource
import interactions.HoverEvent
import interactions.MutableEventSource
import interactions.PressEvent
import intercept.Interception
import keys.PreferenceKey
import layout.CoordinatesNode
import locks.Lock
import measurement.DirectExecutor
import navigation.BackStackEntry
import nodes.LifecycleNode
import nodetasks.NodeTask
import pointer.DetachedException
import pointer.PointerInputScope
import pointer.PointerNode
import pointer.PointerScope
import readers.StateReader
import repositories.PreferencesRepository
import runtime.FloatStateImpl
import runtime.LaunchedArgument
import app.coroutines2.MutableState
import runtime.ScopeAction
import runtime.State
import runtime.StateCollector
import runtime.StateFlows
import runtime.TwoArgBlock
import runtime.ValueProducerScope
import snapshots.Snapshots
import storage.CompletionBlock
import storage.DataState
import storage.FileWatcher
import storage.FinalState
import storage.FlowWrapper
import storage.PersistentStore
import storage.ReadBlock
import storage.ReadErrorState
import storage.StoreState
import storage.UninitializedState
import storage.UpdateMessage
import storage.WatchHandle
import tasks.CancellableResume
import tasks.CoroutineHelpers
import tasks.Disposable
import tasks.Job
import tasks.Scope
import transitions.AnimationTarget
import transitions.SeekState
import transitions.SeekStateObservers
import transitions.TransitionHolder
import windowinfo.LayoutConsumer
import windowinfo.WindowTracker
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * State machine shared by several suspend lambdas; [caseIndex] selects the body that runs.
 */
class StateMachineLambda(
    capturedA: Any?,
    capturedB: Any?,
    capturedC: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : ContinuationBase(2, completion), TwoArgSuspendAction {
    /**
     * Label of the state machine: 0 on the first pass, otherwise the suspension point the body is
     * waiting at. A resume at a label the current body does not expect reaches the "resume before
     * invoke" error.
     */
    var state: Int = 0
    /**
     * Mutable because create writes the invocation argument here for most indices, and bodies such
     * as 11, 14, 16, 19, 21 and 25 reuse it to keep a local across a suspension.
     */
    var capturedA: Any? = capturedA
    /**
     * Mutable for the same reasons as capturedA: indices 14 and 16 receive their invocation
     * argument here, and several bodies spill an iterator, collector or producer into it.
     */
    var capturedB: Any? = capturedB
    /**
     * Fixed for the life of the instance; every body reads its main captured object from this
     * slot.
     */
    val capturedC: Any? = capturedC

    /**
     * Typed entry point for index 10: the press handler, the press scope, and the pointer change
     * whose position becomes the press offset.
     */
    constructor(
        onPress: ThreeArgSuspendAction,
        pressScope: PressScope,
        change: PointerChange,
        completion: Continuation<Any?>?,
    ) : this(onPress, pressScope, change, completion, 10)

    /**
     * Leaves capturedA null; create fills it with the invocation argument where the body needs
     * one.
     */
    constructor(capturedB: Any?, capturedC: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, capturedB, capturedC, completion, caseIndex)

    /**
     * Leaves both captured A and B empty. Indices 14 and 16 get capturedB from create, while 19
     * and 25 only write the two slots as spill storage inside the body.
     */
    constructor(capturedC: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, capturedC, completion, caseIndex)

    /**
     * Typed entry point for index 15, the store update request; the store sits in capturedB and
     * the update block in capturedC.
     */
    constructor(store: PersistentStore, block: TwoArgSuspendAction, completion: Continuation<Any?>?) :
        this(null, store, block, completion, 15)

    /**
     * Typed entry point for index 11: wait for the given job, then run the block.
     */
    constructor(job: Job, block: TwoArgSuspendAction, completion: Continuation<Any?>?) :
        this(null, job, block, completion, 11)

    /**
     * Typed entry point for index 24. Here the completion comes before the transform, unlike the
     * other constructors.
     */
    constructor(flows: Array<ValueFlow>, completion: Continuation<Any?>?, transform: FourArgSuspendAction) :
        this(null, flows, transform, completion, 24)

    /**
     * Makes a fresh instance for each invocation, so two concurrent calls of the same lambda never
     * share a label or spill slots. Indices 0, 1, 5, 10, 12, 13, 18, 19, 20, 21, 25 and 26 ignore
     * value. For example, index 2 invoked with a Scope yields an instance with capturedA = that
     * scope, capturedB = the ScopeAction and capturedC = the LaunchedArgument.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (caseIndex) {
            0 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 0)
            1 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 1)
            2 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 2)
                lambda.capturedA = value
                return lambda
            }
            3 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 3)
                lambda.capturedA = value
                return lambda
            }
            4 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 4)
                lambda.capturedA = value
                return lambda
            }
            5 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 5)
            6 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 6)
                lambda.capturedA = value
                return lambda
            }
            7 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 7)
                lambda.capturedA = value
                return lambda
            }
            8 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 8)
                lambda.capturedA = value
                return lambda
            }
            9 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 9)
                lambda.capturedA = value
                return lambda
            }
            // Uses the press constructor, which fixes the index at 10 rather than copying
            // caseIndex.
            10 -> return StateMachineLambda(
                capturedA as ThreeArgSuspendAction,
                capturedB as PressScope,
                capturedC as PointerChange,
                completion,
            )
            11 -> {
                val lambda = StateMachineLambda(capturedB as Job, capturedC as TwoArgSuspendAction, completion)
                lambda.capturedA = value
                return lambda
            }
            12 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 12)
            13 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 13)
            14 -> {
                // The argument goes into capturedB here, because body 14 treats capturedB as the
                // collector and capturedA as a spill slot.
                val lambda = StateMachineLambda(capturedC, completion, 14)
                lambda.capturedB = value
                return lambda
            }
            15 -> {
                val lambda = StateMachineLambda(capturedB as PersistentStore, capturedC as TwoArgSuspendAction, completion)
                lambda.capturedA = value
                return lambda
            }
            16 -> {
                val lambda = StateMachineLambda(capturedC, completion, 16)
                lambda.capturedB = value
                return lambda
            }
            17 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 17)
                lambda.capturedA = value
                return lambda
            }
            18 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 18)
            19 -> return StateMachineLambda(capturedC, completion, 19)
            20 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 20)
            21 -> return StateMachineLambda(capturedB, capturedC, completion, 21)
            22 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 22)
                lambda.capturedA = value
                return lambda
            }
            23 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 23)
                lambda.capturedA = value
                return lambda
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = StateMachineLambda(
                    capturedB as Array<ValueFlow>,
                    completion,
                    capturedC as FourArgSuspendAction,
                )
                lambda.capturedA = value
                return lambda
            }
            25 -> return StateMachineLambda(capturedC, completion, 25)
            26 -> return StateMachineLambda(capturedA, capturedB, capturedC, completion, 26)
            27 -> {
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 27)
                lambda.capturedA = value
                return lambda
            }
            else -> {
                // Any index outside 0 to 27 is rebuilt with index 28, so it keeps reaching the
                // else body of invokeSuspend.
                val lambda = StateMachineLambda(capturedB, capturedC, completion, 28)
                lambda.capturedA = value
                return lambda
            }
        }
    }

    /**
     * Starts a newly created instance at once with Unit as the result, so its first pass always
     * sees label 0. The return value is the body's result, or COROUTINE_SUSPENDED if the body
     * parked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as StateMachineLambda).invokeSuspend(Unit)

    /**
     * Each body first calls throwOnFailure, so a failed result delivered on resume is rethrown at
     * the point the body was waiting. An unknown label ends in error.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Emits a press event into the interaction source, then disposes the optional handle
            // in capturedC once the emit has completed, whether it returned at once or resumed
            // later.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = capturedA as EventSource
                    val event = capturedB as PressEvent
                    // Set before the call so that a later resume enters the label-1 branch and
                    // falls through to the disposal.
                    state = 1
                    if ((source as MutableEventSource).emit(event, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both after an immediate return and after a resume. If the emit fails,
                // throwOnFailure throws first and this step is not reached.
                val handle = capturedC as Disposable?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Same sequence as index 0 but for a hover event: emit, then dispose the optional
            // handle in capturedC.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = capturedA as EventSource
                    val event = capturedB as HoverEvent
                    state = 1
                    if ((source as MutableEventSource).emit(event, this) === suspended) {
                        return suspended
                    }
                }
                val handle = capturedC as Disposable?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Runs the captured ScopeAction with the invocation scope and the captured argument.
            // The body returns either COROUTINE_SUSPENDED or Unit, never the action's own value.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = capturedA as Scope
                    val action = capturedB as ScopeAction
                    val argument = capturedC as LaunchedArgument
                    state = 1
                    // A suspending action completes through a resume at label 1; one that
                    // returns at once completes here.
                    outcome = if (action.invoke(scope, argument, this) === suspended) suspended else Unit
                }
                return outcome
            }
            // Forwards every value of the captured flow into the producer scope. With EmptyContext
            // it collects directly at label 1; with any other context it runs the collection
            // inside withContext at label 2. Both labels resume to the same Unit return.
            3 -> {
                val flow = capturedC as ValueFlow
                val context = capturedB as Context
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val producer = capturedA as ValueProducerScope
                    // Checks against the empty context singleton so that the direct path avoids
                    // the context switch entirely.
                    if (context == EmptyContext.INSTANCE) {
                        val collector = StateCollector(producer, 0)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = SuspendBlock(flow, producer, null, 7)
                        state = 2
                        if (CoroutineHelpers.withContext(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (label != 1 && label != 2) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Keeps the drag state's dragInProgress flag true exactly while the captured block
            // runs with the drag scope. The flag is reset on normal completion, on a failed resume
            // and on an immediate throw, and the failure is rethrown afterwards. This works as a
            // try/finally spread across one suspension.
            4 -> {
                // Read before the label check, so the first pass and the resumed pass both reset
                // the same flag object.
                val dragInProgress = (capturedB as DragState).dragInProgress
                val suspended = COROUTINE_SUSPENDED
                val label = state
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The failure is held rather than thrown so that the flag reset below still
                    // runs.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dragScope = capturedA as DragScope
                    dragInProgress.value = true
                    try {
                        val block = capturedC as TwoArgSuspendAction
                        state = 1
                        if (block.invoke(dragScope, this) === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // Runs on every exit path of the block; only then is a held failure rethrown.
                dragInProgress.value = false
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Runs a drag under the drag state's mutex. It builds an index-4 instance that owns
            // the flag handling and hands it to MutateBlock, together with the priority, the mutex
            // and the state's drag scope as receiver, inside coroutineScope.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dragState = capturedA as DragState
                    val mutex = dragState.mutex
                    val receiver = dragState.dragScope
                    val priority = capturedB as MutationPriority
                    // capturedA stays null here; the index-4 body receives its DragScope as the
                    // invocation argument through create.
                    val block = StateMachineLambda(dragState, capturedC, null, 4)
                    state = 1
                    if (CoroutineHelpers.coroutineScope(MutateBlock(priority, mutex, block, receiver, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Wraps the pointer scope and the drag node in an IndexedAction with index 8 and
            // passes it to the DragAction as its callback.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = capturedA as PointerScope
                    val action = capturedB as DragAction
                    val node = capturedC as DragNode
                    val callback = IndexedAction(8, pointerScope, node)
                    state = 1
                    if (action.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Hands the end-of-drag velocity to the node's onDragStopped together with the
            // invocation scope.
            7 -> {
                val node = capturedB as DragNode
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = capturedA as Scope
                    val onDragStopped = node.onDragStopped
                    // The factor is -1.0 when reverseDirection is set and 1.0 otherwise, applied
                    // before the component is chosen.
                    val velocity = VelocityMathHolder.scale(
                        (capturedC as DragStoppedEvent).velocity,
                        if (node.reverseDirection) -1.0f else 1.0f,
                    )
                    val orientation = node.orientation
                    // Only one velocity component is passed on: yOf for a Vertical orientation,
                    // xOf for any other.
                    val speed = if (orientation == DragAxis.Vertical) {
                        VelocityMathHolder.yOf(velocity)
                    } else {
                        VelocityMathHolder.xOf(velocity)
                    }
                    state = 1
                    if (onDragStopped.invoke(scope, speed, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same shape as index 6 for scrolling: the scroll scope and ScrollLogic become an
            // IndexedAction with index 8's sibling index 9, passed to the DragAction.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollScope = capturedA as ScrollScope
                    val action = capturedB as DragAction
                    val logic = capturedC as ScrollLogic
                    val callback = IndexedAction(9, scrollScope, logic)
                    state = 1
                    if (action.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Records the current drag scope on the ScrollLogic, then runs the block with the
            // logic's own scroll scope.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dragScope = capturedA as DragScope
                    val logic = capturedB as ScrollLogic
                    // Assigned before the block starts, so anything the block reaches through the
                    // logic during this run sees this drag scope.
                    logic.latestScope = dragScope
                    val block = capturedC as TwoArgSuspendAction
                    val scrollScope = logic.scrollScope
                    state = 1
                    if (block.invoke(scrollScope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Converts the pointer change's position into a Position and calls the press handler
            // with the press scope and that offset.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val onPress = capturedA as ThreeArgSuspendAction
                    val pressScope = capturedB as PressScope
                    val offset = Position((capturedC as PointerChange).position)
                    state = 1
                    if (onPress.invoke(pressScope, offset, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Waits for the captured job to finish, then runs the block with the invocation scope.
            // Label 1 is after the join and label 2 is after the block.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val scope: Scope
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = capturedA as Scope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = capturedA as Scope
                    val job = capturedB as Job
                    // The scope is kept in capturedA across the join so that label 1 can restore
                    // it.
                    capturedA = scope
                    state = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val block = capturedC as TwoArgSuspendAction
                // Cleared before the second suspension, since nothing after the block reads the
                // scope.
                capturedA = null
                state = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Seeks the transition toward the entry just below the top of the back stack, using
            // the captured float state as the fraction. With a stack [A, B, C] the size is 3 and
            // the entry is index 1, B. With one or no entries the body returns without seeking.
            12 -> {
                val backStack: State = capturedB as MutableState
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if ((backStack.value as List<*>).size > 1) {
                        val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as BackStackEntry
                        val seekState = capturedA as SeekState
                        val fraction = (capturedC as FloatStateImpl).floatValue()
                        state = 1
                        if (seekState.seekTo(fraction, entry, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            13 -> {
                // Brings the responder's target bounds into view. If the bounds are null or
                // already fully visible it returns at once. Otherwise it parks on a cancellable
                // continuation that is queued as a request in the scroller and resumed or
                // cancelled from there.
                val done = Unit
                val responder = capturedA as ResponderNode
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scroller = responder.scroller
                    val boundsLambda = BoundsLambda(responder, capturedB as CoordinatesNode, capturedC as BoundsProvider)
                    // Set before the request is queued, so the resume from the queued continuation
                    // enters label 1.
                    state = 1
                    val bounds = boundsLambda.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !BringIntoViewScroller.isFullyVisible(scroller, bounds, 0L, 0L, 3)) {
                        // The cancellable continuation wraps the intercepted form of this
                        // instance, so resuming it dispatches back into label 1.
                        val continuation = CancellableResume(1, Interception.intercepted(this))
                        continuation.initCancellability()
                        val request = ViewRequest(boundsLambda, continuation)
                        val holder = scroller.requestHolder
                        val requests = holder.requests
                        // Bounds are evaluated again. If they are now null, the continuation is
                        // completed with Unit at once and the request is never queued.
                        val currentBounds = boundsLambda.invoke() as Bounds?
                        if (currentBounds == null) {
                            continuation.resumeWith(done)
                        } else {
                            // Registers a cancellation handler built from the request holder and
                            // this request.
                            continuation.invokeOnCancellation(IndexedAction(7, holder, request))
                            // Scans existing requests from newest to oldest. Requests with null
                            // bounds are skipped.
                            val range = 0 until requests.size
                            val first = range.first
                            var index = range.last
                            // Newer requests are queued behind the last one whose bounds contain them.
                            var inserted = false
                            if (first <= index) {
                                while (true) {
                                    val existing = requests.items[index].currentBounds.invoke() as Bounds?
                                    if (existing != null) {
                                        val intersection = currentBounds.intersect(existing)
                                        // The new bounds lie inside this request's bounds, so the
                                        // new request goes right after it. For example, with queue
                                        // [(0,0,100,100), (50,50,60,60)] and new bounds
                                        // (0,0,80,80), index 1 is contained in the new bounds, so
                                        // the scan continues. Index 0 contains the new bounds, so
                                        // the request is inserted at position 1.
                                        if (intersection == currentBounds) {
                                            requests.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // The existing bounds are not contained in the new ones.
                                        // Every request from the end of the queue down to this
                                        // index is cancelled with the interruption exception. A
                                        // request whose bounds lie inside the new bounds is kept,
                                        // and the scan moves on.
                                        if (intersection != existing) {
                                            val interrupted = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var last = requests.size - 1
                                            if (index <= last) {
                                                while (true) {
                                                    requests.items[last].continuation.cancel(interrupted)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No queued request contains the new bounds, so the request goes to
                            // the front.
                            if (!inserted) {
                                requests.add(0, request)
                            }
                            // A new animation is launched only when none is running. A running
                            // animation is left to reach the newly queued request.
                            if (!scroller.isAnimationRunning) {
                                scroller.launchAnimation(0L)
                            }
                        }
                        // getResult yields COROUTINE_SUSPENDED while the request is pending. Any
                        // other value is replaced by Unit, so the body always completes with Unit.
                        outcome = continuation.getResult()
                        if (outcome !== suspended) {
                            outcome = done
                        }
                    } else {
                        outcome = done
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Serves the store's data to a collector. It first reads the current state in the
            // store's scope context and emits the value if the state holds data. It then collects
            // a chain of flows built from a read block and the in-memory cache flow into the same
            // collector. Labels: 1 after the read, 2 after the first emit, 3 after the final
            // collection.
            14 -> {
                val done = Unit
                val store = capturedC as PersistentStore
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val collector: ValueCollector
                val current: StoreState
                // Labels 0 and 1 share the path that classifies the read result; labels 2 and 3
                // restore or finish.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        if (label == 3) {
                            ResultChecks.throwOnFailure(result)
                            return done
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = capturedA as DataState
                    collector = capturedB as ValueCollector
                    ResultChecks.throwOnFailure(result)
                } else {
                    val readResult: Any?
                    if (label != 0) {
                        collector = capturedB as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        readResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        collector = capturedB as ValueCollector
                        // The collector stays in capturedB across the read suspension so that
                        // label 1 can reload it.
                        capturedB = collector
                        state = 1
                        readResult = CoroutineHelpers.withContext(store.scope.coroutineContext, ReadBlock(store, null, 2), this)
                        if (readResult === suspended) {
                            return suspended
                        }
                    }
                    current = readResult as StoreState
                    // Only a data state is emitted before the chain starts. An uninitialized state
                    // raises an error, a read error throws its stored error, a final state ends
                    // the body, and any other state goes straight to the chain.
                    if (current is DataState) {
                        val value = current.value
                        capturedB = collector
                        // The state and collector are spilled so that label 2 can rebuild the
                        // chain from the same state after the emit resumes.
                        capturedA = current
                        state = 2
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (current is UninitializedState) {
                            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (current is ReadErrorState) {
                            throw current.error
                        }
                        if (current is FinalState) {
                            return done
                        }
                    }
                }
                val cacheFlow = store.inMemoryCache.flow
                val started = CombinedFlow(0, ReadBlock(store, null, 0), cacheFlow)
                val combined = CombinedFlow(2, started, TwoArgBlock(2, null, 1))
                // The filter receives the state handled above, the one whose value may already
                // have been emitted.
                val staleFilter = androidx.lifecycle.StaleStateFilter(current, null, 1)
                val filtered = FilteredFlow(combined, staleFilter, 0)
                val wrapped = FlowWrapper(filtered, 0)
                val completed = CompletionFlow(wrapped, CompletionBlock(store, null))
                // The spill slots are cleared before the last suspension, since nothing afterwards
                // reads them.
                capturedB = null
                capturedA = null
                state = 3
                // A collector of this type throws its stored error instead of collecting.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                val collected = completed.collect(collector, this)
                if ((if (collected !== suspended) done else collected) === suspended) {
                    return suspended
                }
                return done
            }
            // Sends an update request to the store's write actor and waits for its
            // acknowledgement. The request carries the captured block, a new deferred, the cache's
            // current state and the caller's coroutine context. The returned value is whatever the
            // deferred completes with.
            15 -> {
                val store = capturedB as PersistentStore
                val suspended = COROUTINE_SUSPENDED
                val label = state
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = capturedA as Scope
                    val acknowledgement = CoroutineHelpers.completableDeferred()
                    val currentState = store.inMemoryCache.currentState()
                    val message = UpdateMessage(capturedC as TwoArgSuspendAction, acknowledgement, currentState, scope.coroutineContext)
                    val actor = store.writeActor
                    val sendResult = actor.channel.trySend(message)
                    // A closed channel rethrows its cause, or a ClosedSendChannelException if it
                    // closed without a cause. A non-closed failed send ends in "Check failed."
                    if (sendResult is ClosedResult) {
                        val cause = sendResult.cause
                        throw cause ?: kotlinx.coroutines.channels.ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sendResult !is FailedResult) {
                        // Only the sender that moves the counter from 0 launches the consumer in
                        // the actor's scope. For example, with the counter at 0 the first sender
                        // sees 0 and launches, while a concurrent second sender sees 1 and does
                        // not.
                        if ((actor.counter.remaining as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineHelpers.launch(actor.scope, null, SuspendBlock(actor, null, 22), 3)
                        }
                        state = 1
                        // The message is already in the channel before this wait, so the actor may
                        // complete the deferred before the await starts.
                        outcome = acknowledgement.await(this)
                        if (outcome === suspended) {
                            outcome = suspended
                        }
                    } else {
                        error("Check failed.")
                    }
                }
                return outcome
            }
            // Turns changes in a file's directory into signals on a producer channel. It registers
            // a callback on a shared FileWatcher keyed by the canonical parent path, sends one
            // initial Unit, then waits for the channel to close and removes the callback on close.
            // Label 1 is after the send, label 2 after awaitClose.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val producer: ProducerChannel
                val handle: WatchHandle
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    handle = capturedA as WatchHandle
                    producer = capturedB as ProducerChannel
                    // A failed send never reaches awaitClose, so the callback is removed here.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (t: Throwable) {
                        CloseCallback(handle, 7).invoke()
                        throw t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    producer = capturedB as ProducerChannel
                    val file = capturedC as File
                    val callback = IndexedCallback(1, file, producer)
                    // A file without a parent directory throws a NullPointerException here, before
                    // any registration.
                    val parentFile = file.parentFile!!
                    val path = parentFile.canonicalFile.path
                    // The shared watcher table is read and changed only under this lock, so two
                    // producers for the same directory end up with one watcher. The lock is
                    // released before the send.
                    synchronized(FileWatcher.lock) {
                        val watchers = FileWatcher.watchers
                        var watcher = watchers[path]
                        if (watcher == null) {
                            watcher = FileWatcher(path)
                            watchers[path] = watcher
                        }
                        watcher.callbacks.add(callback)
                        // Watching starts when the first callback joins a watcher. Later callbacks
                        // join a watcher that is already running.
                        if (watcher.callbacks.size == 1) {
                            watcher.startWatching()
                        }
                    }
                    // The handle records the path and callback so that the close callback can
                    // remove exactly this registration.
                    handle = WatchHandle(0, path, callback)
                    // The producer and handle are spilled across the send so that label 1 can
                    // continue to awaitClose or clean up.
                    capturedB = producer
                    capturedA = handle
                    state = 1
                    val sent = try {
                        (producer as ProducerCoroutine).channel.send(Unit, this)
                    } catch (t: Throwable) {
                        CloseCallback(handle, 7).invoke()
                        throw t
                    }
                    if (sent === suspended) {
                        return suspended
                    }
                }
                // Before awaitClose, the spill slots are cleared, because the close callback now
                // owns the handle.
                val onClose = CloseCallback(handle, 7)
                capturedB = null
                capturedA = null
                state = 2
                if (ChannelAwait.awaitClose(producer, onClose, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Registers a layout consumer for the captured activity with the tracker's backend,
            // delivering on a direct executor. It then keeps the producer open until it closes,
            // when the unregister lambda built from the tracker and consumer runs.
            17 -> {
                val tracker = capturedB as WindowTracker
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = capturedA as ProducerChannel
                    val consumer = LayoutConsumer(producer, 0)
                    tracker.backend.registerLayoutChangeCallback(capturedC as Activity, DirectExecutor(), consumer)
                    val unregister = com.stripe.android.paymentsheet.verticalmode.ZeroArgLambda(17, tracker, consumer)
                    state = 1
                    if (ChannelAwait.awaitClose(producer, unregister, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Edits the repository's data store with a StoreBlock holding the preference key and a
            // nullable Long, and returns the edit's result.
            18 -> {
                // The outcome starts as the suspension marker, so a suspending edit is returned as
                // is and any other result replaces it.
                var outcome: Any? = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dataStore = (capturedA as PreferencesRepository).dataStore
                    val block = StoreBlock(capturedB as PreferenceKey, capturedC as Long?, null, 2)
                    state = 1
                    val edited = StoreEdits.edit(dataStore, block, this)
                    if (edited !== outcome) {
                        outcome = edited
                    }
                }
                return outcome
            }
            // Runs once per message received from the captured channel. For each message it clears
            // FrameSignal.pending, checks under the snapshot lock whether the global snapshot has
            // modifications, and if so advances it. A normal end cancels the channel with no
            // cause. Any failure cancels the channel with a cause and is rethrown.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val channel: Inbox
                var failure: Throwable? = null
                var iterator: InboxIterator? = null
                var hasNext: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = capturedB as InboxIterator
                    channel = capturedA as Inbox
                    try {
                        ResultChecks.throwOnFailure(result)
                        hasNext = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = capturedC as MessageChannel
                    channel = source
                    try {
                        iterator = InboxIterator(source)
                        // The channel and iterator are spilled before each hasNext suspension,
                        // because label 1 reloads both.
                        capturedA = channel
                        capturedB = iterator
                        state = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                if (failure == null) {
                    while (true) {
                        var hasChanges = false
                        try {
                            if (!(hasNext as Boolean)) {
                                break
                            }
                            iterator!!.next()
                            // Cleared for each received message, before the modification check.
                            FrameSignal.pending.set(false)
                            // The check happens under Snapshots.lock, but the advance runs after
                            // the lock is released.
                            hasChanges = synchronized(Snapshots.lock) {
                                val modified = Snapshots.globalSnapshot.modified
                                modified != null && modified.isNotEmpty()
                            }
                        } catch (t: Throwable) {
                            failure = t
                            break
                        }
                        if (hasChanges) {
                            try {
                                Snapshots.advanceGlobalSnapshot()
                            } catch (t: Throwable) {
                                failure = t
                                break
                            }
                        }
                        try {
                            capturedA = channel
                            capturedB = iterator
                            state = 1
                            hasNext = iterator!!.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            failure = t
                            break
                        }
                    }
                    // The loop exited because hasNext returned false, so the channel is cancelled
                    // with no cause.
                    if (failure == null) {
                        channel.cancel(null)
                        return Unit
                    }
                }
                // Only reached when a failure was recorded in one of the steps above.
                val error = failure!!
                try {
                    throw error
                } finally {
                    // A CancellationException failure becomes the cancel cause itself. Any other
                    // failure is wrapped in a new CancellationException with the failure as its
                    // cause.
                    var cause: CancellationException? = null
                    if (error is CancellationException) {
                        cause = error
                    }
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(error)
                    }
                    channel.cancel(cause)
                }
            }
            // Calls the measurement API's registerSource with the captured URI and input event.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = (capturedA as MeasurementFutures).api
                    val uri = capturedB as Uri
                    val event = capturedC as InputEvent
                    state = 1
                    if (api.registerSource(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the node's optional onStart, then the captured task with the node, then the
            // optional onEnd. onEnd also runs when onStart or the task fails, after which that
            // failure is rethrown. Labels: 1 after onStart, 2 after the task, 3 after onEnd on
            // success, 4 after onEnd on failure.
            21 -> {
                val done = Unit
                val node = capturedB as LifecycleNode
                val suspended = COROUTINE_SUSPENDED
                val label = state
                var failure: Throwable? = null
                var finished = false
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                // The failure was kept in capturedA across onEnd. If onEnd itself
                                // failed, throwOnFailure throws that failure instead of the kept
                                // one.
                                if (label == 4) {
                                    val cause = capturedA as Throwable
                                    ResultChecks.throwOnFailure(result)
                                    throw cause
                                }
                                error("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultChecks.throwOnFailure(result)
                            return done
                        }
                        try {
                            ResultChecks.throwOnFailure(result)
                            finished = true
                        } catch (t: Throwable) {
                            failure = t
                        }
                    } else {
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val onStart = node.onStart
                        if (onStart != null) {
                            state = 1
                            if (onStart.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // A failed onStart skips the task, but still goes to onEnd below.
                if (!finished && failure == null) {
                    try {
                        val task = capturedC as NodeTask
                        state = 2
                        if (task.run(node, this) === suspended) {
                            return suspended
                        }
                        finished = true
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // On this path a failure was always recorded, because the task block either sets
                // finished or records a failure.
                if (!finished) {
                    val onEnd = node.onEnd
                    if (onEnd != null) {
                        // The failure is spilled so that label 4 can rethrow it after onEnd
                        // resumes.
                        capturedA = failure
                        state = 4
                        if (onEnd.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure!!
                }
                // Success path: onEnd runs with no failure pending, and a null onEnd ends the body
                // at once.
                val onEnd = node.onEnd
                if (onEnd != null) {
                    state = 3
                    if (onEnd.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Collects a snapshot flow read from the transition holder into an EmitCollector. The
            // collector gets the producer scope, the holder and the captured mutable state.
            22 -> {
                val holder = capturedB as TransitionHolder
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = capturedA as ValueProducerScope
                    val flow = StateFlows.snapshotFlow(StateReader(holder, 0))
                    val collector = EmitCollector(producer, holder, capturedC as MutableState)
                    state = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects a snapshot flow of the captured state's value into a TargetCollector built
            // from the animation target and the invocation scope.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = capturedA as Scope
                    val source = capturedB as State
                    val flow = StateFlows.snapshotFlow(ValueReader(source, 2))
                    val collector = TargetCollector(3, capturedC as AnimationTarget, scope)
                    state = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Combines the captured flows into the invocation's collector. It uses the array
            // factory and a CombineBlock that wraps the four-argument transform.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = capturedA as ValueCollector
                    @Suppress("UNCHECKED_CAST")
                    val flows = capturedB as Array<ValueFlow>
                    val factory = ArrayFactory.INSTANCE
                    val transform = CombineBlock(null, capturedC as FourArgSuspendAction, 1)
                    state = 1
                    if (CombineHelpers.combine(factory, transform, this, collector, flows) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Starts read observation of the seek state, acquires its mutex, and under the lock
            // does three things. It copies the target state into currentState, resumes any pending
            // continuation with the target value, and clears the pending continuation.
            25 -> {
                var seekable = capturedC as Seekable
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val lock: Lock
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    seekable = capturedB as Seekable
                    lock = capturedA as Lock
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val seekState = seekable as SeekState
                    // The observation uses the shared observer and change callback together with
                    // the seek state's own read block, and is set up before the lock is requested.
                    SeekStateObservers.observer.value
                        .observeReads(seekState, SeekStateObservers.onChanged, seekState.readBlock)
                    lock = seekState.mutex
                    // The lock and the seekable are spilled across the lock suspension, because
                    // label 1 reloads both.
                    capturedA = lock
                    capturedB = seekable
                    state = 1
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The unlock is in finally, so a throw from the state copy or the resumed
                // continuation still releases the mutex.
                try {
                    (seekable as SeekState).currentState = seekable.targetState.value
                    // The same target value goes to currentState and to the pending continuation;
                    // a null pending continuation is skipped.
                    val pending = seekable.pendingContinuation
                    if (pending != null) {
                        pending.resumeWith(seekable.targetState.value)
                    }
                    seekable.pendingContinuation = null
                } finally {
                    lock.unlock(null)
                }
                return Unit
            }
            // Runs the captured block with capturedB, then cancels the scope in capturedC with a
            // DetachedException. The cancel happens only after the block completes normally,
            // because a failed resume throws first.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = capturedA as TwoArgSuspendAction
                    state = 1
                    if (block.invoke(capturedB, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineHelpers.cancel(capturedC as Scope, DetachedException())
                return Unit
            }
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = capturedA as Scope
                    // A fresh holder per run, starting null, shared with the collector for the
                    // life of this collection.
                    val reference = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    // The flow reads the captured zero-argument function; the collector is an
                    // EmitCollector with the holder, scope and block, index 4.
                    val flow = StateFlows.snapshotFlow(capturedB as ZeroArgFunction)
                    val collector = EmitCollector(reference, scope, capturedC as TwoArgSuspendAction, 4)
                    state = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inputScope = capturedA as PointerInputScope
                    val handler = capturedB as ThreeArgSuspendAction
                    // The last event is read once, when the body starts; later changes on the node
                    // do not reach this call.
                    val event = (capturedC as PointerNode).lastEvent
                    state = 1
                    if (handler.invoke(event, inputScope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
