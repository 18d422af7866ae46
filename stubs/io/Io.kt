// Stand-in for Crashlytics' stream helpers.
package io

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object IoUtils {
    @JvmStatic fun readFully(stream: InputStream): String = stream.bufferedReader().readText()
    @JvmStatic fun closeOrLog(c: Closeable?, message: String) {
        try { c?.close() } catch (e: IOException) { Log.e("FirebaseCrashlytics", message, e) }
    }
}
