// Stand-in for the runtime's error() helper.
package failures

object Failures {
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}
