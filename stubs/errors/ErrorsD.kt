// Stands in for the shared throw helper (renamed) that raises an illegal-state error.
package errors

object ErrorThrower {
    @JvmStatic fun throwMessage(message: String) { throw IllegalStateException(message) }
}
