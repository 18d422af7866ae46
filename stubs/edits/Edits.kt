// Stand-in for the preferences store's edit: updates the data with a mutable copy the block changes.
package edits

import functions.TwoArgSuspendAction
import kotlin.coroutines.Continuation
import storage.PersistentStore
import tasks.call
import tasks.runSuspend

object StoreEdits {
    @JvmStatic fun edit(store: PersistentStore, block: TwoArgSuspendAction, cont: Continuation<Any?>): Any? =
        store.updateData({ prefs, k -> (k as Continuation<Any?>).runSuspend { HashMap(prefs as Map<*, *>).also { block.call(it) } } }, cont)
}
