// Stand-in for the coroutine runtime's channels: a buffered channel whose receivers and senders really suspend.
package channels

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tasks.Scope
import tasks.runSuspend

class ClosedResult(@JvmField val cause: Throwable?)
class FailedResult

interface Inbox { fun cancel(cause: CancellationException?) }

open class MessageChannel @JvmOverloads constructor(private val capacity: Int = Int.MAX_VALUE) : Inbox {
    private val buffer = ArrayDeque<Any?>()
    private val waiters = ArrayList<Continuation<Unit>>()
    @JvmField var closed = false
    @JvmField var closeCause: Throwable? = null

    private fun wake() = waiters.toList().also { waiters.clear() }.forEach { it.resume(Unit) }
    private suspend fun await() = suspendCoroutine<Unit> { waiters.add(it) }

    fun trySend(value: Any?): Any? = when {
        closed -> ClosedResult(closeCause)
        buffer.size >= capacity -> FailedResult()
        else -> { buffer.addLast(value); wake(); Unit }
    }

    /**
     * A closed channel raises a plain IllegalStateException here, where kotlinx.coroutines throws
     * ClosedSendChannelException or the close cause.
     */
    suspend fun put(value: Any?) {
        while (true) {
            when (val r = trySend(value)) {
                is ClosedResult -> throw r.cause ?: IllegalStateException("Channel was closed")
                is FailedResult -> await()
                else -> return
            }
        }
    }

    fun send(value: Any?, cont: Continuation<Any?>): Any? = cont.runSuspend { put(value) }

    suspend fun hasMore(): Boolean {
        while (buffer.isEmpty()) {
            if (closed) { closeCause?.let { throw it }; return false }
            await()
        }
        return true
    }

    suspend fun take(): Any? { if (!hasMore()) throw IllegalStateException("Channel was closed"); return poll() }
    fun poll(): Any? = buffer.removeFirst().also { wake() }

    suspend fun awaitClosed() { while (!closed) await() }

    fun close(cause: Throwable?) { if (!closed) { closed = true; closeCause = cause; wake() } }
    /**
     * With a null cause, receivers see an empty closed channel, where kotlinx.coroutines cancels
     * with a new CancellationException that receives then throw.
     */
    override fun cancel(cause: CancellationException?) { buffer.clear(); close(cause) }
}

class InboxIterator(private val source: MessageChannel) {
    fun hasNext(cont: Continuation<Any?>): Any? = cont.runSuspend { source.hasMore() }
    fun next(): Any? = source.poll()
}

interface ProducerChannel

open class ProducerCoroutine @JvmOverloads constructor(@JvmField val channel: MessageChannel = MessageChannel()) : Scope(), ProducerChannel
