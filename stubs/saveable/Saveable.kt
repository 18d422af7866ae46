// Stand-in for the saveable-state holder: registries by key and the states saved for keys not registered.
package saveable

class SaveableEntry {
    @JvmField val values = HashMap<String, Any?>()
    fun save(): Map<String, Any?> = HashMap(values)
}

class SaveableHolder {
    @JvmField val registries = HashMap<Any?, SaveableEntry>()
    @JvmField val savedStates = HashMap<Any?, Any?>()
}
