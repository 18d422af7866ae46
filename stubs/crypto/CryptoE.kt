// Stand-in for the crypto library's security failure helper: it throws.
package crypto

object SecurityErrors {
    @JvmStatic fun generalSecurity(message: String) { throw java.security.GeneralSecurityException(message) }
}
