// Stands in for the shared throw helpers (renamed) that raise Tink's security errors.
package checks

import java.security.GeneralSecurityException

object ErrorHelper {
    @JvmStatic fun throwMessage(message: String) { throw GeneralSecurityException(message) }
    @JvmStatic fun throwWithValue(value: Any?, prefix: String) { throw GeneralSecurityException(prefix + value) }
}
