// Stands in for the shared throw helper (renamed) that raises an illegal-argument error.
package id

object ErrorUtil {
    @JvmStatic fun throwMessage(message: String) { throw IllegalArgumentException(message) }
}
