// Stand-in for the runtime's function types.
package lambdas

fun interface OneArgFunction {
    fun invoke(argument: Any?): Any?
}

class TwoArgSuspendAction
