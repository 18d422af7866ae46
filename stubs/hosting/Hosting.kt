// Stand-in for the subcomposition host: its node, the slot states in a scatter map (metadata bytes below 128 mark occupied slots) and their flags.
package hosting

import app.coroutines2.MutableState
import layout.LayoutNode

fun interface Stoppable { fun stop() }

class Pending(@JvmField val state: MutableState) {
    @JvmField var job: Stoppable? = null
    @JvmField var stale = false
}

/** Seven slots in one metadata group (byte 0x80 empty, the eighth byte a sentinel). */
class SlotMap {
    @JvmField val values = arrayOfNulls<Any?>(7)
    @JvmField val metadata = LongArray(2) { -0x7F7F7F7F7F7F7F80L }
    private var count = 0
    /**
     * Holds at most seven values, and an eighth add overflows the arrays, unlike the collection
     * library's scatter map, which grows.
     */
    fun add(value: Any?) {
        values[count] = value
        metadata[0] = metadata[0] and (0xFFL shl (count * 8)).inv()
        count++
    }
}

class Host(@JvmField val node: LayoutNode, @JvmField val map: SlotMap, @JvmField var size: Int)

fun interface Provider { fun host(): Host }
