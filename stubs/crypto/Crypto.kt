// Stand-in for the crypto library's security failure helper: it throws; Tink's provider holder and cipher engine (hands on to the platform's JCA).
package crypto

import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

object SecurityErrors {
    @JvmStatic fun generalSecurity(message: String) { throw java.security.GeneralSecurityException(message) }
}

class ProviderHolder(@JvmField val mode: Int) { @JvmField var provider: Provider? = null }

interface EngineSource {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getInstance(algorithm: String): Any?
}

open class EngineWrapper {
    open fun getInstance(algorithm: String?, provider: Provider?): Any =
        if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
}
