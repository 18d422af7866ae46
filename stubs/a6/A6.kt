// Stand-in for the lifecycle library's view-model creation extras (a key to value map).
package a6

open class c_2 {
    @JvmField val map = HashMap<Any, Any?>()

    operator fun get(key: Any): Any? = map[key]
}
