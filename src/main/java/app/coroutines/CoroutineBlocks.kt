/*
 * Holds the suspend and plain function objects behind flow collection, a write actor's consumer
 * loop, mutex-guarded mutations and drag or scroll deltas, each choosing its body by a kind
 * number. MutateBlock coordinates through the mutex's holder field: each new mutation finds the
 * running one there, cancels it or yields to it, then installs itself. VelocityMathHolder packs
 * two floats into one long.
 */
package app.coroutines

import channels.MessageChannel
import counters.Counter
import flows.ValueFlow
import functions.OneArgFunction
import functions.TwoArgSuspendAction
import gestures.DragNode
import gestures.RequestHolder
import gestures.ScrollLogic
import gestures.ScrollScope
import gestures.ViewRequest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import locks.Lock
import pointer.PointerScope
import runtime.StateCollector
import runtime.ValueProducerScope
import storage.WriteActor
import tasks.Scope
import tasks.call
import tasks.runSuspend

/**
 * Suspend lambda with two bodies. Kind 7 collects the flow into the producer's value; kind 22 is
 * the write actor's consumer: it takes and consumes messages until the counter drops to zero.
 */
class SuspendBlock(private val first: Any?, private val second: Any?, completion: Continuation<Any?>?, private val kind: Int) : TwoArgSuspendAction {
    /**
     * Leaves second null; only the kind 7 body reads second.
     */
    constructor(first: Any?, completion: Continuation<Any?>?, kind: Int) : this(first, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? {
        val cont = b as Continuation<Any?>
        // Every kind other than 7 takes the actor body below, not only kind 22.
        if (kind == 7) return (first as ValueFlow).collect(StateCollector(second as ValueProducerScope, 0), cont)
        val actor = first as WriteActor
        return cont.runSuspend {
            do {
                actor.consumer.call((actor.channel as MessageChannel).take())
            } while (((actor.counter as Counter).remaining as AtomicInteger).decrementAndGet() != 0)
            Unit
        }
    }
}

/**
 * Runs block with receiver while holding mutex. A running mutation of the same or a lower
 * priority is cancelled first; one of a higher priority makes this one fail.
 */
class MutateBlock(
    private val priority: MutationPriority,
    private val mutex: Lock,
    private val block: TwoArgSuspendAction,
    private val receiver: Any?,
    completion: Continuation<Any?>?,
) : TwoArgSuspendAction {
    private var scope: Scope? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? = (b as Continuation<Any?>).runSuspend {
        scope = a as Scope?
        val running = mutex.holder as MutateBlock?
        if (running != null) {
            // Ordinals rank priorities, as ScrollPriority's enum order does: a new Default (0)
            // that meets a running UserInput (1) throws, while an equal or higher priority goes on
            // to cancel the running one.
            if (priority.ordinal() < running.priority.ordinal()) throw CancellationException("Current mutation had a higher priority")
            running.scope?.job?.cancel(null)
        }
        // The holder is set before waiting on the lock, so a later mutation sees this one as
        // running and can cancel it even before it holds the mutex.
        mutex.holder = this
        mutex.acquire()
        try {
            block.call(receiver)
        } finally {
            // A newer mutation may already have replaced the holder; clearing it only while it is
            // still this keeps the newer one visible to later callers.
            if (mutex.holder === this) mutex.holder = null
            mutex.unlock(null)
        }
    }
}

/**
 * Kind 7 is a bring-into-view request's cancellation handler: it drops the request from the
 * queue. Kinds 8 and 9 take each drag delta: 8 drags the pointer scope (reversed when the node is),
 * 9 scrolls the scroll scope through the scroll logic.
 */
class IndexedAction(private val kind: Int, private val first: Any?, private val second: Any?) : OneArgFunction {
    override fun invoke(a: Any?): Any? = when (kind) {
        7 -> (first as RequestHolder).requests.remove(second as ViewRequest)
        // A reversed node negates the delta, so 12 becomes -12.
        8 -> (first as PointerScope).dragBy(if ((second as DragNode).reverseDirection) -(a as Float) else a as Float)
        else -> (second as ScrollLogic).scrollBy(first as ScrollScope, a as Float)
    }
}

/** Velocity packed in a Long: x in the high 32 bits, y in the low 32 bits. */
object VelocityMathHolder {
    fun xOf(v: Long) = Float.fromBits((v ushr 32).toInt())
    fun yOf(v: Long) = Float.fromBits(v.toInt())
    fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    fun scale(v: Long, factor: Float) = pack(xOf(v) * factor, yOf(v) * factor)
}
