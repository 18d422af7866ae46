// Stands in for Tink's byte holders (renamed util.Bytes and SecretBytes).
package bytes

class Bytes(data: ByteArray) {
    private val data = data.copyOf()
    fun toByteArray(): ByteArray = data.copyOf()
}

class SecretBytes(@JvmField val value: Any)
