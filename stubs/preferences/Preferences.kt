// Stand-in for the app's recent-values store keys and its set lookups over a preferences editor.
package preferences

import prefs.PrefEditor
import prefs.PrefKey

class RecentValues {
    companion object {
        @JvmField val COUNT_KEY = PrefKey("recent_values_count")
        @JvmField val LAST_KEY = PrefKey("recent_values_last")

        /** The key of the set that holds [value], or null. */
        @JvmStatic fun findKey(editor: PrefEditor, value: Any?): PrefKey? =
            editor.asMap().entries.firstOrNull { (it.value as? Set<*>)?.contains(value) == true }?.key as PrefKey?

        @JvmStatic fun remove(editor: PrefEditor, value: Any?) {
            val key = findKey(editor, value) ?: return
            editor.put(key, HashSet(editor[key] as Set<*>).apply { remove(value) })
        }
    }
}
