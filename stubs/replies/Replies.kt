// Stand-in for a plugin bridge's reply helpers (passes a failure on to the callback).
package replies

object ReplyUtils {
    @JvmStatic fun failWith(callback: functions.Callback1?, error: Throwable) { callback!!.invoke(outcome.Outcome(error)) }
}
