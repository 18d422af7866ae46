// Stand-in for the preferences store's mutable preferences: values held by key (keys.PreferenceKey).
package prefs

typealias PrefKey = keys.PreferenceKey

class PrefEditor {
    private val values = LinkedHashMap<Any?, Any?>()
    /**
     * Stores null as a value; DataStore's set removes the key instead.
     */
    fun put(key: Any?, value: Any?) { values[key] = value }
    operator fun get(key: Any?): Any? = values[key]
    fun asMap(): Map<Any?, Any?> = LinkedHashMap(values)
}
