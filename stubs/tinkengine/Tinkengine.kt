// Stand-in for Tink's engine factory: builds an engine from a given provider.
package tinkengine

import java.security.GeneralSecurityException
import java.security.Provider

interface EngineFactory {
    @Throws(GeneralSecurityException::class)
    fun createCipherWithProvider(algorithm: String?): Any?
}

fun interface EngineWrapper { fun create(algorithm: String?, provider: Provider): Any? }
