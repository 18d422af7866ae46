// Stand-in for the Play services common types: the API client and string preconditions; the preferences store's read helper: the stored value, or the default when none is stored.
package common

import prefs.PrefEditor

interface Client

object Preconditions {
    @JvmStatic fun checkNotEmpty(s: String?) = checkNotEmptyWithMessage(s, "Given String is empty or null")
    @JvmStatic fun checkNotEmptyWithMessage(s: String?, message: String): String {
        if (s.isNullOrEmpty()) throw IllegalArgumentException(message)
        return s
    }
}

object PrefReader {
    @JvmStatic fun getOrDefault(editor: PrefEditor, key: Any?, default: Any?): Any? = editor[key] ?: default
}
