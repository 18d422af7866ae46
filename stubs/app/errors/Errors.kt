// Stand-in for the standard library's no-when-branch failure.
package app.errors

object Failures { @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException() }
