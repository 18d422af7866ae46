// Stand-in for the code's shared argument and null failure helpers: each throws.
package id

object Errors {
    @JvmStatic fun illegalArgument(message: String) { throw IllegalArgumentException(message) }
    @JvmStatic fun nullPointer(message: String) { throw NullPointerException(message) }
}
