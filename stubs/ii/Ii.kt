// Stand-in for the standard library's no-argument function type.
package ii

fun interface a_2<R> {
    fun invoke(): R
}
