// Stand-in for the collection library's object-to-int hash map: 8 metadata bytes a word, a byte below 128 marks a full slot; the collection library's long list (content array and size).
package collection

class ObjectIntMap @JvmOverloads constructor(groups: Int = 1) {
    @JvmField val metadata = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
    @JvmField val keys = arrayOfNulls<Any?>(groups * 8)
    @JvmField val values = IntArray(groups * 8)
    private val capacity = groups * 8 - 1

    private fun byteAt(i: Int) = (metadata[i shr 3] ushr ((i and 7) shl 3)).toInt() and 0xFF
    private fun setByte(i: Int, b: Int) {
        val s = (i and 7) shl 3
        metadata[i shr 3] = (metadata[i shr 3] and (0xFFL shl s).inv()) or (b.toLong() shl s)
    }
    private fun find(key: Any?) = (0 until capacity).firstOrNull { byteAt(it) < 128 && keys[it] == key } ?: -1

    fun put(key: Any?, value: Int) {
        var i = find(key)
        if (i < 0) i = (0 until capacity).first { byteAt(it) >= 128 }.also { keys[it] = key; setByte(it, key.hashCode() and 0x7F) }
        values[i] = value
    }
    fun removeValueAt(i: Int) { setByte(i, 0xFE); keys[i] = null }
}

class LongList(capacity: Int) {
    @JvmField var content = LongArray(capacity)
    @JvmField var size = 0
}
