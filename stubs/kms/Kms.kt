// Stands in for Tink's KMS clients (renamed): a local client keeps android-keystore:// keys in memory, nothing remote is reached.
package kms

import aeadsubtle.PrefixedAead
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KmsClient
import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.Random
import java.util.concurrent.ConcurrentHashMap

class RemoteAead(aead: Aead) : PrefixedAead(aead, ByteArray(0))

object LocalKmsClient : KmsClient {
    const val PREFIX = "android-keystore://"
    private val keys = ConcurrentHashMap<String, Aead>()
    override fun doesSupport(uri: String?) = uri != null && uri.startsWith(PREFIX)
    override fun withCredentials(path: String?) = this
    override fun withDefaultCredentials() = this
    /**
     * Makes a random 32-byte AES-GCM key per URI, kept only in memory, unlike Tink's Android
     * Keystore client, which uses keystore keys.
     */
    override fun getAead(uri: String): Aead = keys.computeIfAbsent(uri) { AesGcmJce(Random.randBytes(32)) }
}

object KmsClients {
    init { com.google.crypto.tink.KmsClients.add(LocalKmsClient) }
    fun client(uri: String): KmsClient = com.google.crypto.tink.KmsClients.get(uri)
    @JvmStatic fun getAead(uri: String) = RemoteAead(client(uri).getAead(uri))
}
