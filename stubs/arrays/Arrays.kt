// Stand-in for byte and long array helpers (concatenation, ranges, moves).
package arrays

object ByteArrays {
    @JvmStatic fun concat(vararg parts: ByteArray?): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        // Null parts are skipped, so concat(null) gives an empty array.
        for (p in parts) if (p != null) out.write(p)
        return out.toByteArray()
    }
    @JvmStatic fun copyRange(a: ByteArray, from: Int, to: Int) = a.copyOfRange(from, to)
}

object ArrayCopy {
    @JvmStatic fun copyInto(src: LongArray, dst: LongArray, destOffset: Int, start: Int, end: Int) =
        System.arraycopy(src, start, dst, destOffset, end - start)
}
