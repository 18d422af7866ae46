// Stands in for Tink's AEAD subtle classes (renamed), handing on to the real Tink primitives and to javax.crypto.
package aeadsubtle

import bytes.Bytes
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.aead.internal.XAesGcm as RealXAesGcm
import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import com.google.crypto.tink.subtle.Random
import com.google.crypto.tink.subtle.XChaCha20Poly1305
import com.google.crypto.tink.util.SecretBytes
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

enum class FipsCompatibility { ALGORITHM_NOT_FIPS, ALGORITHM_REQUIRES_BORINGCRYPTO }

private fun secret(key: ByteArray) = SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get())

open class PrefixedAead(private val aead: com.google.crypto.tink.Aead, prefix: ByteArray) : tinkapi.Aead {
    private val prefix = prefix.copyOf()
    constructor(key: ByteArray, prefix: Bytes) : this(AesGcmJce(key), prefix.toByteArray())
    constructor(kind: Int, key: ByteArray, prefix: ByteArray) : this(if (kind == 3) ChaCha20Poly1305(key) else XChaCha20Poly1305(key), prefix)
    override fun encrypt(plaintext: ByteArray, aad: ByteArray?) = prefix + aead.encrypt(plaintext, aad)
    override fun decrypt(ciphertext: ByteArray, aad: ByteArray?): ByteArray {
        if (ciphertext.size < prefix.size || !MessageDigest.isEqual(ciphertext.copyOf(prefix.size), prefix)) {
            throw GeneralSecurityException("Decryption failed (OutputPrefix mismatch).")
        }
        return aead.decrypt(ciphertext.copyOfRange(prefix.size, ciphertext.size), aad)
    }
}

private const val GCM_SIV = "AES/GCM-SIV/NoPadding"
private val bouncyCastle by lazy { BouncyCastleProvider() }

class CipherSupplier(@JvmField val kind: Int) : ThreadLocal<Cipher?>() {
    override fun initialValue(): Cipher? =
        try { Cipher.getInstance(GCM_SIV) } catch (e: GeneralSecurityException) {
            try { Cipher.getInstance(GCM_SIV, bouncyCastle) } catch (e: GeneralSecurityException) { null }
        }
    companion object {
        private val shared = CipherSupplier(16)
        @JvmStatic fun current(): Cipher? = shared.get()
    }
}

class AesGcmSiv(key: ByteArray, prefix: ByteArray, ciphers: CipherSupplier) : PrefixedAead(object : com.google.crypto.tink.Aead {
    val spec = SecretKeySpec(key, "AES")
    fun run(mode: Int, nonce: ByteArray, data: ByteArray, aad: ByteArray?): ByteArray {
        val cipher = ciphers.get() ?: throw GeneralSecurityException("AES-GCM-SIV cipher not available")
        cipher.init(mode, spec, GCMParameterSpec(128, nonce))
        if (aad != null) cipher.updateAAD(aad)
        return cipher.doFinal(data)
    }
    override fun encrypt(plaintext: ByteArray, aad: ByteArray?): ByteArray {
        val nonce = Random.randBytes(12)
        return nonce + run(Cipher.ENCRYPT_MODE, nonce, plaintext, aad)
    }
    override fun decrypt(ciphertext: ByteArray, aad: ByteArray?): ByteArray {
        if (ciphertext.size < 28) throw GeneralSecurityException("ciphertext too short")
        return run(Cipher.DECRYPT_MODE, ciphertext.copyOf(12), ciphertext.copyOfRange(12, ciphertext.size), aad)
    }
}, prefix) {
    companion object {
        @JvmField val CONSTANT_BYTES = ByteArray(0)
        @JvmStatic fun isSupported(cipher: Cipher?) = cipher != null
    }
}

class ChaCha20Poly1305Jce(key: ByteArray, prefix: ByteArray, provider: Provider) : PrefixedAead(
    com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce.create(com.google.crypto.tink.aead.ChaCha20Poly1305Key.create(secret(key))), prefix) {
    companion object {
        @JvmStatic @Throws(GeneralSecurityException::class)
        fun getCipher(): Cipher = Cipher.getInstance("ChaCha20-Poly1305")
    }
}

class XChaCha20Poly1305Jce(key: ByteArray, prefix: ByteArray, provider: Provider) : PrefixedAead(
    com.google.crypto.tink.aead.internal.XChaCha20Poly1305Jce.create(com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(secret(key))), prefix)

class XAesGcm(key: ByteArray, prefix: Bytes, saltSize: Int) : PrefixedAead(
    RealXAesGcm.create(com.google.crypto.tink.aead.XAesGcmKey.create(
        com.google.crypto.tink.aead.XAesGcmParameters.create(com.google.crypto.tink.aead.XAesGcmParameters.Variant.NO_PREFIX, saltSize),
        secret(key), null)), prefix.toByteArray())
