// Stand-in for the shared throw helpers (renamed) that raise Tink's security errors; the code's shared index failure helper: it throws; the runtime's precondition failures; the runtime's internal error helpers.
package checks

import java.security.GeneralSecurityException

object ErrorHelper {
    @JvmStatic fun throwMessage(message: String) { throw GeneralSecurityException(message) }
    @JvmStatic fun throwWithValue(value: Any?, prefix: String) { throw GeneralSecurityException(prefix + value) }
}

object IndexChecks {
    @JvmStatic fun throwIndexOutOfBounds(message: String) { throw IndexOutOfBoundsException(message) }
}

object Preconditions {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object InternalErrors { @JvmStatic fun throwIllegalState(message: String) { throw IllegalStateException(message) } }

object Failures { @JvmStatic fun fail(message: String) { throw IllegalArgumentException(message) } }
