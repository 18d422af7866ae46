// Stand-in for the runtime's scatter maps.
package scatter

class ObjectIntTable : HashMap<Any?, Int>()

class ObjectTable : HashMap<Any?, Any?>() {
    fun set(key: Any?, value: Any?) { put(key, value) }
}
