// Stand-in for the persistent store's internals: file-backed state, its in-memory cache flow, the write actor and the file watcher (a file observer on the directory); Crashlytics' file store (its files directory).
package storage

import android.os.FileObserver
import app.coroutines.StateMachineLambda
import channels.MessageChannel
import counters.Counter
import flows.ValueFlow
import flows.flowOf
import flows.put
import functions.OneArgFunction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tasks.CoroutineHelpers
import tasks.Deferred
import tasks.Scope
import tasks.call
import tasks.runSuspend

abstract class StoreState
object UninitializedState : StoreState()
class DataState(@JvmField val value: Any?, @JvmField val version: Int) : StoreState()
class ReadErrorState(@JvmField val error: Throwable) : StoreState()
class FinalState(@JvmField val error: Throwable) : StoreState()

class StateCache {
    private var state: StoreState = UninitializedState
    private val waiters = ArrayList<Continuation<Unit>>()
    fun currentState() = state
    fun update(s: StoreState) { state = s; waiters.toList().also { waiters.clear() }.forEach { it.resume(Unit) } }
    @JvmField val flow: ValueFlow = flowOf { c ->
        var last: StoreState? = null
        while (true) {
            val s = state
            if (s !== last) { last = s; c.put(s) } else suspendCoroutine<Unit> { waiters.add(it) }
        }
    }
}

class UpdateMessage(@JvmField val transform: TwoArgSuspendAction, @JvmField val ack: Deferred, @JvmField val lastState: StoreState, @JvmField val context: Any?)

class WriteActor(@JvmField val scope: Scope, @JvmField val consumer: TwoArgSuspendAction) {
    @JvmField val channel = MessageChannel()
    @JvmField val counter = Counter()
}

/** Keeps a map in a file; updates run one at a time through the write actor. */
class PersistentStore(@JvmField val file: File, @JvmField val scope: Scope) {
    @JvmField val inMemoryCache = StateCache()
    @JvmField var collectors = 0
    @JvmField val writeActor = WriteActor(scope) { msg, k -> (k as Continuation<Any?>).runSuspend { handle(msg as UpdateMessage); Unit } }

    fun readState(): StoreState {
        val cached = inMemoryCache.currentState()
        if (cached is DataState) return cached
        val s = try {
            DataState(if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() } else emptyMap<Any?, Any?>(), 0)
        } catch (e: IOException) { ReadErrorState(e) }
        return s.also { inMemoryCache.update(it) }
    }

    private suspend fun handle(msg: UpdateMessage) {
        try {
            val current = readState() as? DataState ?: throw (readState() as ReadErrorState).error
            val next = msg.transform.call(current.value)
            if (next != current.value) {
                // Writes straight over the file, where the library writes a scratch file and then
                // renames it over the original.
                ObjectOutputStream(file.outputStream()).use { it.writeObject(next) }
                inMemoryCache.update(DataState(next, current.version + 1))
            }
            msg.ack.complete(next)
        } catch (t: Throwable) { msg.ack.finish(t) }
    }

    fun updateData(transform: TwoArgSuspendAction, cont: Continuation<Any?>): Any? =
        CoroutineHelpers.withContext(scope.coroutineContext, StateMachineLambda(this, transform, null), cont)
}

/** Kind 0 counts a new collector; kind 2 reads the current state. */
class ReadBlock(private val store: PersistentStore, completion: Continuation<Any?>?, private val kind: Int) : TwoArgSuspendAction {
    override fun invoke(a: Any?, b: Any?): Any? = if (kind == 0) { store.collectors++; Unit } else store.readState()
}

class CompletionBlock(private val store: PersistentStore, completion: Continuation<Any?>?) : TwoArgSuspendAction {
    override fun invoke(a: Any?, b: Any?): Any? { store.collectors--; return Unit }
}

/** Maps store states to their values; a read error is thrown. */
class FlowWrapper(private val flow: ValueFlow, kind: Int) : ValueFlow() {
    override suspend fun drain(c: flows.ValueCollector) = flow.drain { s, k ->
        (k as Continuation<Any?>).runSuspend {
            when (s) { is DataState -> c.put(s.value); is ReadErrorState -> throw s.error; else -> throw IllegalStateException("unexpected state $s") }
        }
    }
}

/** Observes one directory: each change hands the changed file's name to the callbacks, under the lock that guards them. */
class FileWatcher(@JvmField val path: String) : FileObserver(File(path), CREATE or MODIFY or MOVED_TO) {
    @JvmField val callbacks = ArrayList<OneArgFunction>()

    override fun onEvent(event: Int, name: String?) {
        synchronized(lock) { callbacks.toList().forEach { it.invoke(name) } }
    }

    companion object {
        @JvmField val lock = Any()
        @JvmField val watchers = HashMap<String, FileWatcher>()
    }
}

/** Removes its callback; the last one removed stops the watcher. */
class WatchHandle(kind: Int, private val path: String, private val callback: OneArgFunction) : ZeroArgFunction {
    override fun invoke(): Any? = synchronized(FileWatcher.lock) {
        FileWatcher.watchers[path]?.let {
            it.callbacks.remove(callback)
            if (it.callbacks.isEmpty()) { it.stopWatching(); FileWatcher.watchers.remove(path) }
        }
        Unit
    }
}

class FileStore(@JvmField val filesDir: Any?)
