// Stand-in for library lambdas: effect disposals (back-stack entry, saveable registry, lifecycle observer) and the key deletions of a text field.
package navhost

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import editing.DeleteSurrounding
import functions.OneArgFunction
import functions.ZeroArgFunction
import kotlin.jvm.internal.Ref
import navigation.StackEntry
import saveable.SaveableEntry
import saveable.SaveableHolder
import selection.PreparedSelection
import snapshots.StateList
import tasks.Disposable

class EntryHost {
    @JvmField val completed = ArrayList<StackEntry>()
    fun onTransitionComplete(entry: StackEntry) { completed.add(entry) }
}

class DisposeAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Disposable {
    override fun dispose() {
        when (kind) {
            0 -> { (first as EntryHost).onTransitionComplete(second as StackEntry); (third as StateList).remove(second) }
            1 -> {
                val holder = first as SaveableHolder
                if (holder.registries.remove(second) === third) holder.savedStates[second] = (third as SaveableEntry).save()
            }
            else -> {
                (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleEventObserver)
                ((third as Ref.ObjectRef<*>).element as ZeroArgFunction?)?.invoke()
            }
        }
    }
}

/** Kinds 15-20 delete the previous or next character, word, or the rest of the line before or after the cursor. */
class CommandFactory(private val kind: Int) : OneArgFunction {
    override fun invoke(a: Any?): Any? {
        val s = a as PreparedSelection
        val end = s.end()
        return when (kind) {
            // Kinds 15 and 16 always remove exactly one char and ignore any selection, unlike
            // Compose's text-field key handling, which deletes a non-collapsed selection first and
            // otherwise steps by whole characters as its break iterator finds them.
            15 -> if (end > 0) DeleteSurrounding(1, 0) else null
            16 -> if (end < s.text.text.length) DeleteSurrounding(0, 1) else null
            17 -> s.precedingWordOffset()?.let { DeleteSurrounding(end - it, 0) }
            18 -> s.followingWordOffset()?.let { DeleteSurrounding(0, it - end) }
            19 -> s.lineStartOffset()?.let { DeleteSurrounding(end - it, 0) }
            else -> s.lineEndOffset()?.let { DeleteSurrounding(0, it - end) }
        }
    }
}
