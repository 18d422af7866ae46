// Stand-in for a code look-up (passes the key on).
package lookup

object Lookups { @JvmStatic fun find(key: Any?): Any? = key }
