// Stand-in for the Play services common types: the API client and string preconditions.
package common

interface Client

object Preconditions {
    @JvmStatic fun checkNotEmpty(s: String?) = checkNotEmptyWithMessage(s, "Given String is empty or null")
    @JvmStatic fun checkNotEmptyWithMessage(s: String?, message: String): String {
        if (s.isNullOrEmpty()) throw IllegalArgumentException(message)
        return s
    }
}
