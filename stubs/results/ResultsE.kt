// Stand-in for the platform channel's result callback.
package results

interface ResultCallback {
    fun success(result: Any?)
    fun error(details: Any?, message: String?)
}
