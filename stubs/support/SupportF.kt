// Stand-in for the selection adjustment mode and the runtime's exhaustive-when failure.
package support

open class Support {
    companion object { @JvmStatic fun unreachable() { throw NoWhenBranchMatchedException() } }
}
