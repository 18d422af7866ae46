/*
 * Tests for AuthHelper's static guards and byte utilities. The precondition checks must throw with
 * their exact formatted messages, and the XOR and float-packing helpers must produce the exact
 * bytes traced below. concat must join its arrays and refuse a combined size that cannot fit an
 * array. The stream helpers must move every byte and never close the destination.
 */
package auth.util

import com.google.common.util.concurrent.Futures
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

class AuthHelperChecksTest {
    /**
     * Accepts any RuntimeException subclass the block throws and returns only its message, so the
     * assertions compare text and not the exact exception type.
     */
    private fun message(block: () -> Unit) = assertThrows(RuntimeException::class.java, block).message

    @Test
    fun preconditionsThrowWithTheirMessages() {
        // The legal boundaries must pass silently: an element index goes up to size - 1, while a
        // position index may equal size.
        AuthHelper.checkElementIndex(4, 5)
        AuthHelper.checkPositionIndex(5, 5)
        AuthHelper.checkPositionIndexes(1, 5, 5)
        assertEquals("index (5) must be less than size (5)", message { AuthHelper.checkElementIndex(5, 5) })
        assertEquals("index (-1) must not be negative", message { AuthHelper.checkElementIndex(-1, 5) })
        // A negative size is rejected as an argument error before the index itself is judged, so
        // no index message is produced.
        assertThrows(IllegalArgumentException::class.java) { AuthHelper.checkElementIndex(0, -1) }
        assertEquals("index (6) must not be greater than size (5)", message { AuthHelper.checkPositionIndex(6, 5) })
        assertEquals("end index (2) must not be less than start index (3)", message { AuthHelper.checkPositionIndexes(3, 2, 5) })
        assertEquals("start index (-1) must not be negative", message { AuthHelper.checkPositionIndexes(-1, 2, 5) })
        assertEquals("end index (6) must not be greater than size (5)", message { AuthHelper.checkPositionIndexes(0, 6, 5) })

        AuthHelper.checkFutureNotNull(Futures.immediateFuture(1), "f %s", 2)
        assertEquals("bad 1", assertThrows(IllegalArgumentException::class.java) { AuthHelper.checkArgument(false, "bad %s", 1) }.message)
        assertEquals("off", assertThrows(IllegalStateException::class.java) { AuthHelper.checkState("off", false) }.message)
        assertEquals("gone", assertThrows(NullPointerException::class.java) { AuthHelper.checkNotNull(null, "gone") }.message)
        assertEquals("f 2", assertThrows(NullPointerException::class.java) { AuthHelper.checkFutureNotNull(null, "f %s", 2) }.message)
        assertThrows(IllegalStateException::class.java) { AuthHelper.checkCondition(false) }
        assertThrows(NullPointerException::class.java) { AuthHelper.checkBoxedCondition(null) }
    }

    @Test
    fun xorAndPackingComputeBytes() {
        // Each byte is XORed with 0xFF: 0x0F becomes 0xF0 and 0xF0 becomes 0x0F.
        assertArrayEquals(byteArrayOf(0xF0.toByte(), 0x0F), AuthHelper.xorBytes(byteArrayOf(0x0F, 0xF0.toByte()), byteArrayOf(-1, -1)))
        // The first array holds 0..5, so the slice from offset 4 is (4, 5); XORed with (1, 2) it
        // gives (5, 7).
        assertArrayEquals(byteArrayOf(5, 7), AuthHelper.xorWithOffset(ByteArray(6) { it.toByte() }, 4, byteArrayOf(1, 2), 2))
        // Offset 4 plus length 6 ends exactly at the array's size of 10, which is still accepted;
        // length 7 on the next line reaches 11 and throws.
        AuthHelper.xorWithOffset(ByteArray(10), 4, ByteArray(6), 6)
        assertThrows(IllegalArgumentException::class.java) { AuthHelper.xorWithOffset(ByteArray(10), 4, ByteArray(7), 7) }
        assertThrows(IllegalArgumentException::class.java) { AuthHelper.xorBytes(ByteArray(2), ByteArray(3)) }
        val out = ByteBuffer.allocate(2)
        // The first length bytes of the two input buffers are XORed into out: 3 xor 1 = 2 and 3
        // xor 2 = 1.
        AuthHelper.xorBuffers(out, ByteBuffer.wrap(byteArrayOf(3, 3)), ByteBuffer.wrap(byteArrayOf(1, 2)), 2)
        assertArrayEquals(byteArrayOf(2, 1), out.array())
        // An output buffer of one byte cannot hold the two requested bytes, so the call is
        // refused.
        assertThrows(IllegalArgumentException::class.java) { AuthHelper.xorBuffers(ByteBuffer.allocate(1), ByteBuffer.allocate(2), ByteBuffer.allocate(2), 2) }

        // The first float's IEEE 754 bits fill the high 32 bits and the second's the low 32: 1f is
        // 0x3F800000 and 2f is 0x40000000.
        assertEquals(0x3F800000_40000000L, AuthHelper.packFloats(1f, 2f))
        assertEquals(0x3F800000_BF800000L, AuthHelper.packFloats(1f, -1f))
        // Indexes 0, 1 and 2 map to 1, 2 and 3; any other index, here 3 and -1, falls back to 1.
        assertEquals(listOf(1, 2, 3, 1, 1), listOf(0, 1, 2, 3, -1).map { AuthHelper.fromIndex(it) })
    }

    @Test
    fun concatJoinsAndGuardsTheTotalSize() {
        assertArrayEquals(byteArrayOf(1, 2, 3), AuthHelper.concat(byteArrayOf(1), byteArrayOf(), byteArrayOf(2, 3)))
        // With no arguments the result is an empty array, not null.
        assertEquals(0, AuthHelper.concat()!!.size)
        val mebibyte = ByteArray(1 shl 20)
        // 2048 arrays of 1 MiB each total 2^31 bytes, one more than Int.MAX_VALUE, so the size
        // guard fails with GeneralSecurityException before any copying.
        assertThrows(GeneralSecurityException::class.java) { AuthHelper.concat(*Array(2048) { mebibyte }) }
    }

    @Test
    fun streamsAreCopiedWholeAndLeftOpen() {
        // The byte values wrap every 256, so the comparison checks both the full length and the
        // order of the bytes.
        val data = ByteArray(20000) { it.toByte() }
        assertArrayEquals(data, AuthHelper.readBytes(ByteArrayInputStream(data)))
        var closed = false
        // close is overridden only to record whether copyTo closes the destination stream.
        val out = object : ByteArrayOutputStream() { override fun close() { closed = true } }
        assertEquals(20000L, AuthHelper.copyTo(ByteArrayInputStream(data), out))
        assertArrayEquals(data, out.toByteArray())
        assertEquals(false, closed)
    }
}
