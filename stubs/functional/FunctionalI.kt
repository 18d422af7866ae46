// Stand-in for the runtime's one-argument function type.
package functional

fun interface OneArgFunction {
    fun invoke(argument: Any?): Any?
}
