// Stand-in for the preferences store's read helper: the stored value, or the default when none is stored.
package common

import prefs.PrefEditor

object PrefReader {
    @JvmStatic fun getOrDefault(editor: PrefEditor, key: Any?, default: Any?): Any? = editor[key] ?: default
}
