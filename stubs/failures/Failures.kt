// Stand-in for the code's shared state-failure helpers: each throws; a storage plugin's failure type.
package failures

object Failures {
    @JvmStatic fun illegalState(message: String) { throw IllegalStateException(message) }
    @JvmStatic fun fail() { throw IllegalStateException() }
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

class StorageFailure(message: String?) : Exception(message)
