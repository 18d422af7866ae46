// Stand-in for library error helpers and the storage failure callback.
package errors

interface FailureCallback { fun reportClearFailure(failure: Any?) }

object Errors {
    @JvmStatic fun failArgument(message: String) { throw IllegalArgumentException(message) }
    @JvmStatic fun failNull(message: String) { throw NullPointerException(message) }
}
