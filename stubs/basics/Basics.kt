// Stand-in for the Kotlin runtime's Unit value and throwable helpers.
package basics

object UnitValue

object Throwables {
    /**
     * Adding a throwable to itself throws IllegalArgumentException here, while Kotlin's
     * addSuppressed ignores it.
     */
    @JvmStatic fun addSuppressed(target: Throwable, suppressed: Throwable) = (target as java.lang.Throwable).addSuppressed(suppressed)
}
