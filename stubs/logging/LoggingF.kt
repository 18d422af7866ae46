// Stand-in for the UI runtime's error log (passes on to android.util.Log).
package logging

object Logs { @JvmStatic fun error(message: String) { android.util.Log.e("Logs", message) } }
