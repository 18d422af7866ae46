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
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.Provider
import javax.crypto.Cipher
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

enum class FipsCompatibility { ALGORITHM_NOT_FIPS, ALGORITHM_REQUIRES_BORINGCRYPTO }

open class PrefixedAead(private val aead: com.google.crypto.tink.Aead, prefix: ByteArray) : tinkapi.Aead {
    private val prefix = prefix.copyOf()
    constructor(key: ByteArray, prefix: Bytes) : this(AesGcmJce(key), prefix.toByteArray())
    /**
     * Kind 3 selects Tink's ChaCha20Poly1305 and every other kind selects XChaCha20Poly1305.
     */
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
private const val CHACHA = "ChaCha20-Poly1305"
private val bouncyCastle by lazy { BouncyCastleProvider() }

/**
 * initialValue never reads kind. When the default providers lack AES/GCM-SIV it tries
 * BouncyCastle, and gives null only if that fails too. current() goes through one shared supplier,
 * so each thread reuses its own cipher.
 */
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

// A raw AEAD on a javax.crypto cipher: nonce, then ciphertext and tag. XChaCha derives its subkey with HChaCha20.
private class JceAead(
    private val key: ByteArray,
    private val nonceSize: Int,
    private val cipher: () -> Cipher?,
    private val spec: (ByteArray, ByteArray) -> Pair<SecretKeySpec, AlgorithmParameterSpec>,
) : com.google.crypto.tink.Aead {
    private fun run(mode: Int, nonce: ByteArray, data: ByteArray, aad: ByteArray?): ByteArray {
        val c = cipher() ?: throw GeneralSecurityException("cipher not available")
        val (k, params) = spec(key, nonce)
        c.init(mode, k, params)
        if (aad != null) c.updateAAD(aad)
        return c.doFinal(data)
    }
    override fun encrypt(plaintext: ByteArray, aad: ByteArray?) = Random.randBytes(nonceSize).let { it + run(Cipher.ENCRYPT_MODE, it, plaintext, aad) }
    override fun decrypt(ciphertext: ByteArray, aad: ByteArray?): ByteArray {
        if (ciphertext.size < nonceSize + 16) throw GeneralSecurityException("ciphertext too short")
        return run(Cipher.DECRYPT_MODE, ciphertext.copyOf(nonceSize), ciphertext.copyOfRange(nonceSize, ciphertext.size), aad)
    }
}

private fun hChaCha20(key: ByteArray, nonce: ByteArray): ByteArray {
    val input = ByteBuffer.wrap(key + nonce.copyOf(16)).order(ByteOrder.LITTLE_ENDIAN)
    val s = IntArray(16) { if (it < 4) intArrayOf(0x61707865, 0x3320646e, 0x79622d32, 0x6b206574)[it] else input.int }
    fun round(a: Int, b: Int, c: Int, d: Int) {
        s[a] += s[b]; s[d] = (s[d] xor s[a]).rotateLeft(16)
        s[c] += s[d]; s[b] = (s[b] xor s[c]).rotateLeft(12)
        s[a] += s[b]; s[d] = (s[d] xor s[a]).rotateLeft(8)
        s[c] += s[d]; s[b] = (s[b] xor s[c]).rotateLeft(7)
    }
    repeat(10) {
        round(0, 4, 8, 12); round(1, 5, 9, 13); round(2, 6, 10, 14); round(3, 7, 11, 15)
        round(0, 5, 10, 15); round(1, 6, 11, 12); round(2, 7, 8, 13); round(3, 4, 9, 14)
    }
    val out = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN)
    intArrayOf(0, 1, 2, 3, 12, 13, 14, 15).forEach { out.putInt(s[it]) }
    return out.array()
}

class AesGcmSiv(key: ByteArray, prefix: ByteArray, ciphers: CipherSupplier) :
    PrefixedAead(JceAead(key, 12, { ciphers.get() }) { k, n -> SecretKeySpec(k, "AES") to GCMParameterSpec(128, n) }, prefix) {
    companion object {
        @JvmField val CONSTANT_BYTES = ByteArray(0)
        @JvmStatic fun isSupported(cipher: Cipher?) = cipher != null
    }
}

class ChaCha20Poly1305Jce(key: ByteArray, prefix: ByteArray, provider: Provider) :
    PrefixedAead(JceAead(key, 12, { Cipher.getInstance(CHACHA, provider) }) { k, n -> SecretKeySpec(k, "ChaCha20") to IvParameterSpec(n) }, prefix) {
    companion object {
        /**
         * This uses the default provider, not the one passed to the constructor, so it can succeed
         * or fail where instances would not.
         */
        @JvmStatic @Throws(GeneralSecurityException::class)
        fun getCipher(): Cipher = Cipher.getInstance(CHACHA)
    }
}

class XChaCha20Poly1305Jce(key: ByteArray, prefix: ByteArray, provider: Provider) : PrefixedAead(
    JceAead(key, 24, { Cipher.getInstance(CHACHA, provider) }) { k, n ->
        SecretKeySpec(hChaCha20(k, n), "ChaCha20") to IvParameterSpec(ByteArray(4) + n.copyOfRange(16, 24))
    }, prefix)

/**
 * The Tink primitive is built with the NO_PREFIX variant, and PrefixedAead adds the prefix, so the
 * output is the prefix followed by Tink's output.
 */
class XAesGcm(key: ByteArray, prefix: Bytes, saltSize: Int) : PrefixedAead(
    RealXAesGcm.create(com.google.crypto.tink.aead.XAesGcmKey.create(
        com.google.crypto.tink.aead.XAesGcmParameters.create(com.google.crypto.tink.aead.XAesGcmParameters.Variant.NO_PREFIX, saltSize),
        SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()), null)), prefix.toByteArray())
