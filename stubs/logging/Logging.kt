// Stand-in for the UI runtime's error log (passes on to android.util.Log); Crashlytics' logger (passes on to android.util.Log).
package logging

import android.util.Log

object Logs { @JvmStatic fun error(message: String) { android.util.Log.e("Logs", message) } }

class CrashLogger(@JvmField val tag: String) {
    fun isLoggable(level: Int) = level >= Log.INFO || Log.isLoggable(tag, level)
    fun debug(message: String) { if (isLoggable(Log.DEBUG)) Log.d(tag, message) }
    fun error(e: Throwable?, message: String) { if (isLoggable(Log.ERROR)) Log.e(tag, message, e) }
    companion object { @JvmField val DEFAULT = CrashLogger("FirebaseCrashlytics") }
}
