// Stand-in for the code's shared index failure helper: it throws.
package checks

object IndexChecks {
    @JvmStatic fun throwIndexOutOfBounds(message: String) { throw IndexOutOfBoundsException(message) }
}
