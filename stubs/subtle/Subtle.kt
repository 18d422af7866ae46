// Stands in for Tink's subtle primitives (renamed), handing on to com.google.crypto.tink.subtle.
package subtle

import aeadsubtle.FipsCompatibility
import aeadsubtle.PrefixedAead
import com.google.crypto.tink.Mac
import com.google.crypto.tink.prf.Prf
import com.google.crypto.tink.subtle.AesCtrJceCipher
import com.google.crypto.tink.subtle.IndCpaCipher
import com.google.crypto.tink.subtle.PrfHmacJce
import javax.crypto.spec.SecretKeySpec

class AesCtrCipher(key: ByteArray, ivSize: Int) : IndCpaCipher by AesCtrJceCipher(key, ivSize)

class PrfHmac(algorithm: String, key: SecretKeySpec) : Prf by PrfHmacJce(algorithm, key)

class PrfMac(prf: PrfHmac, tagSize: Int) : Mac by com.google.crypto.tink.subtle.PrfMac(prf, tagSize)

class EncryptThenAuthenticate(cipher: AesCtrCipher, mac: PrfMac, tagSize: Int, prefix: ByteArray) :
    PrefixedAead(com.google.crypto.tink.subtle.EncryptThenAuthenticate(cipher, mac, tagSize), prefix)

/**
 * Takes the IV size before the key, the reverse of Tink's AesEaxJce constructor, which it calls
 * key first.
 */
class AesEaxJce(ivSize: Int, key: ByteArray, prefix: ByteArray) : PrefixedAead(com.google.crypto.tink.subtle.AesEaxJce(key, ivSize), prefix) {
    companion object {
        @JvmField val FIPS = FipsCompatibility.ALGORITHM_NOT_FIPS
    }
}
