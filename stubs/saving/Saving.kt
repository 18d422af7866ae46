// Stand-in for the saveable-state runtime: remembers a value in the composer until an input or the factory changes; the saveable-state registry and its holders.
package saving

import app.coroutines2.ComposeScopeImpl
import app.coroutines2.ComposeSlots
import functional.NoArgFunction
import savers.StateSaver

object Saveables {
    /**
     * Unlike the library, the saver goes unused here: nothing is saved or restored.
     */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: StateSaver, init: NoArgFunction, composer: ComposeScopeImpl, changed: Int): Any? {
        var invalid = composer.changed(init)
        for (input in inputs) invalid = composer.changed(input) or invalid
        val remembered = composer.rememberedValue()
        if (!invalid && remembered !== ComposeSlots.EMPTY) return remembered
        return init.invoke().also { composer.updateRememberedValue(it) }
    }
}

fun interface SaveRegistry {
    fun canBeSaved(value: Any?): Boolean
}

class SaveableHolder(@JvmField val registry: SaveRegistry?)
