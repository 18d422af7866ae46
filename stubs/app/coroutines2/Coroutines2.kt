// Stand-in for the UI runtime's composer: a slot list read in order, one slot a call.
package app.coroutines2

interface ComposeScope

object ComposeSlots {
    @JvmField val EMPTY = Any()
}

/** Passing the slots of an earlier composer to a new one recomposes over what it remembered. */
open class ComposeScopeImpl @JvmOverloads constructor(
    @JvmField val slots: MutableList<Any?> = ArrayList(),
) : ComposeScope {
    private var cursor = 0

    private fun next(): Any? = (if (cursor < slots.size) slots[cursor] else ComposeSlots.EMPTY).also { cursor++ }

    private fun set(value: Any?) {
        while (slots.size < cursor) slots.add(ComposeSlots.EMPTY)
        slots[cursor - 1] = value
    }

    fun rememberedValue(): Any? = next()

    fun updateRememberedValue(value: Any?) = set(value)

    fun changed(value: Any?): Boolean {
        if (next() == value) return false
        set(value)
        return true
    }

    fun changed(value: Int): Boolean = changed(value as Any?)
}
