// Stand-in for the lifecycle library's view-model creation extras (a key to value map).
package androidx.lifecycle.viewmodel

open class CreationExtras {
    @JvmField val map = HashMap<Any, Any?>()

    operator fun get(key: Any): Any? = map[key]
}
