// Stand-in for the runtime's precondition failures.
package checks

object Preconditions {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
