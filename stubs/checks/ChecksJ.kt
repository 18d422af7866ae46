// Stand-in for the runtime's internal error helpers.
package checks

object InternalErrors { @JvmStatic fun throwIllegalState(message: String) { throw IllegalStateException(message) } }

object Failures { @JvmStatic fun fail(message: String) { throw IllegalArgumentException(message) } }
