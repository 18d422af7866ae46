// Stand-in for Play services' argument checks, API exception and remote client base.
package gms

import com.google.android.gms.common.api.Status

/**
 * The message drops the status message that Play services' ApiException appends after the code.
 */
class ApiException(@JvmField val status: Status) : Exception("${status.statusCode}: ")

open class RemoteClient(private val service: Any?) { fun getService(): Any? = service }

object GmsChecks {
    @JvmStatic fun toApiException(status: Status): Exception = ApiException(status)
    @JvmStatic fun checkNotEmpty(s: String?): String {
        require(!s.isNullOrEmpty()) { "Given String is empty or null" }
        return s
    }
}

object Checks {
    @JvmStatic fun requireNotEmpty(s: String?): String = GmsChecks.checkNotEmpty(s)
    @JvmStatic fun <T> requireNotNull(o: T?): T = o ?: throw NullPointerException("null reference")
}
