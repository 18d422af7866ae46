// Stand-in for Tink's crypto failure type.
package security

import java.security.GeneralSecurityException

class CryptoFailure(message: String?, cause: Throwable?) : GeneralSecurityException(message, cause)
