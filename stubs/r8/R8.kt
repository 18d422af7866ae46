// Stand-in for the shrinker's unreachable-branch marker.
package r8

object Unreachable {
    @JvmStatic fun fail(): Unit = throw NoWhenBranchMatchedException()
}
