// Stand-in for Tink's security error helper.
package securityutil

import java.security.GeneralSecurityException

object SecurityErrors {
    @JvmStatic fun throwGeneralSecurityWithCause(message: String, cause: Throwable?) { throw GeneralSecurityException(message, cause) }
}
