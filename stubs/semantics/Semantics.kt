// Stand-in for the UI semantics: keys and a receiver that holds what is set.
package semantics

class SemanticsKey(@JvmField val name: String)

class SemanticsReceiver {
    @JvmField val values = HashMap<Any?, Any?>()
    fun set(key: Any?, value: Any?) { values[key] = value }
}
