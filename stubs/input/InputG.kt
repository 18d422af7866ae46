// Stand-in for UI input types: bounds providers, pointer changes, the pointer-input modifier and the file-watch callback.
package input

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import channels.ProducerChannel
import channels.ProducerCoroutine
import functions.OneArgFunction
import geometry.Bounds
import java.io.File
import modifier.UiModifier

fun interface BoundsProvider { fun invoke(): Bounds? }
class PointerChange(@JvmField val position: Long)

/** Signals the producer when the changed name is the watched file's. */
class IndexedCallback(kind: Int, private val file: File, private val producer: ProducerChannel) : OneArgFunction {
    override fun invoke(a: Any?): Any? = if (a == file.name) (producer as ProducerCoroutine).channel.trySend(Unit) else Unit
}

class PointerInputModifier(@JvmField val base: UiModifier, @JvmField val key: Any?, @JvmField val handler: PointerInputEventHandler) : UiModifier

object PointerInputModifiers {
    @JvmStatic fun pointerInput(base: UiModifier, key: Any?, handler: PointerInputEventHandler): UiModifier = PointerInputModifier(base, key, handler)
}
