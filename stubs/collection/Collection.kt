// Stand-in for the collection library's object-to-int hash map: 8 metadata bytes a word, a byte below 128 marks a full slot, more groups when full; the collection library's long list (content array and size).
package collection

class ObjectIntMap @JvmOverloads constructor(groups: Int = 1) {
    @JvmField var metadata = LongArray(0)
    @JvmField var keys = arrayOfNulls<Any?>(0)
    @JvmField var values = IntArray(0)
    private var capacity = 0

    init { allocate(groups) }

    /** Every group holds 8 slots, the last one 7; the word after the last group stays empty. */
    private fun allocate(groups: Int) {
        metadata = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
        keys = arrayOfNulls(groups * 8)
        values = IntArray(groups * 8)
        capacity = groups * 8 - 1
    }

    private fun byteAt(i: Int) = (metadata[i shr 3] ushr ((i and 7) shl 3)).toInt() and 0xFF
    private fun setByte(i: Int, b: Int) {
        val s = (i and 7) shl 3
        metadata[i shr 3] = (metadata[i shr 3] and (0xFFL shl s).inv()) or (b.toLong() shl s)
    }
    /**
     * Scans every slot in order, while androidx.collection probes groups from the key's hash, so
     * slot positions differ from the real map.
     */
    private fun find(key: Any?) = (0 until capacity).firstOrNull { byteAt(it) < 128 && keys[it] == key } ?: -1

    fun put(key: Any?, value: Int) {
        var i = find(key)
        if (i < 0) {
            i = (0 until capacity).firstOrNull { byteAt(it) >= 128 } ?: return grow().let { put(key, value) }
            keys[i] = key
            setByte(i, key.hashCode() and 0x7F)
        }
        values[i] = value
    }

    /** Doubles the groups and puts back every entry held. */
    private fun grow() {
        val held = (0 until capacity).filter { byteAt(it) < 128 }.map { keys[it] to values[it] }
        allocate((metadata.size - 1) * 2)
        held.forEach { (key, value) -> put(key, value) }
    }
    fun removeValueAt(i: Int) { setByte(i, 0xFE); keys[i] = null }
}

class LongList(capacity: Int) {
    @JvmField var content = LongArray(capacity)
    @JvmField var size = 0
}
