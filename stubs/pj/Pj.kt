// Stand-in for the dependency-injection runtime's not-null checks (b_2 and Preconditions are one check).
package pj

object Preconditions {
    @JvmStatic fun <T> checkNotNullFromProvides(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

object b_2 {
    @JvmStatic fun <T> k(value: T?): T = Preconditions.checkNotNullFromProvides(value)
}
