// Stand-in for the runtime's function types.
package functional

fun interface NoArgFunction {
    fun invoke(): Any?
}
