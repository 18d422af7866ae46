// Stand-in for the runtime's function types; the runtime's one-argument function type.
package functional

fun interface NoArgFunction {
    fun invoke(): Any?
}

fun interface OneArgFunction {
    fun invoke(argument: Any?): Any?
}
