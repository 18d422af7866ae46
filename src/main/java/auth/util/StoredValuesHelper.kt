package auth.util

import androidx.datastore.preferences.protobuf.z_2
import payload.Payload
import results.ResultCallback
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.StandardCharsets

/**
 * The concrete [AuthHelper]: its values come from a map, its query prefix and delegate are given,
 * and its byte codecs are UTF-8. Failures and payloads go to the delegate like success and error.
 */
class StoredValuesHelper(
    type: Int,
    private val values: Map<String, Any?>,
    private val queryPrefix: String,
    private val delegate: ResultCallback
) : AuthHelper(type) {
    override fun getValue(ref: String): Any? = values[ref]

    override fun getQueryPrefix() = queryPrefix

    override fun getDelegate() = delegate

    override fun isReady() = true

    override fun onFailure(throwable: Throwable) = delegate.error(throwable, throwable.message)

    override fun handle(payload: Payload) = delegate.success(payload)

    /** Decodes length bytes from offset; malformed UTF-8 throws instead of being replaced. */
    override fun decodeBytes(bytes: ByteArray, offset: Int, length: Int): String {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, offset, length)).toString()
        } catch (e: CharacterCodingException) {
            throw z_2("Protocol message had invalid UTF-8.")
        }
    }

    /** Writes value as UTF-8 at offset and returns the index after the last byte written. */
    override fun encodeBytes(value: String, bytes: ByteArray, offset: Int, length: Int): Int {
        val out = ByteBuffer.wrap(bytes, offset, length)
        val result = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(value), out, true)
        if (result.isError || result.isOverflow) {
            throw ArrayIndexOutOfBoundsException("Failed writing ${value} at index ${offset + length}")
        }
        return out.position()
    }
}
