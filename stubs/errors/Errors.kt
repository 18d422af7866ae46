// Stand-in for the shared throw helper (renamed) that raises an illegal-state error; library error helpers and the storage failure callback.
package errors

object ErrorThrower {
    @JvmStatic fun throwMessage(message: String) { throw IllegalStateException(message) }
}

interface FailureCallback { fun reportClearFailure(failure: Any?) }

object Errors {
    @JvmStatic fun failArgument(message: String) { throw IllegalArgumentException(message) }
    @JvmStatic fun failNull(message: String) { throw NullPointerException(message) }
}
