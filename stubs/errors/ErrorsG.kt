// Stand-in for the standard library's check failure.
package errors

object Failures {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
