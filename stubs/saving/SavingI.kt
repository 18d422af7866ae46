// Stand-in for the saveable-state registry and its holders.
package saving

fun interface SaveRegistry {
    fun canBeSaved(value: Any?): Boolean
}

class SaveableHolder(@JvmField val registry: SaveRegistry?)
