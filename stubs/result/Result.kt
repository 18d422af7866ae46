// Stand-in for the runtime's Unit, and a log of calls to the payment screens' content.
package result

object UnitResult

object ScreenCalls {
    @JvmField val calls = ArrayList<List<Any?>>()
    @JvmStatic fun record(vararg args: Any?): UnitResult { calls.add(args.toList()); return UnitResult }
}
