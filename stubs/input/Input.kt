// Stand-in for the UI text-input runtime: a text field's value (selection packed as start in the high and end in the low 32 bits); the UI text-input runtime: the commit command, the IME session, offset mapping and a view holder; UI input types: bounds providers, pointer changes, the pointer-input modifier and the file-watch callback; the core library's platform input-content wrapper (holds the platform object).
package input

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import channels.ProducerChannel
import channels.ProducerCoroutine
import editing.EditBuffer
import editing.EditCommand
import functions.OneArgFunction
import geometry.Bounds
import java.io.File
import modifier.UiModifier

data class AnnotatedString(@JvmField val text: String)

/**
 * The selection is kept as given, unlike the text-input TextFieldValue, which coerces it into the
 * text's range.
 */
data class TextFieldValue @JvmOverloads constructor(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: Any? = null) {
    companion object {
        /** The value with new text and selection; the mask's bit 4 keeps the composition. */
        @JvmStatic fun copyOf(value: TextFieldValue, text: AnnotatedString, selection: Long, mask: Int) =
            TextFieldValue(text, selection, if (mask and 4 != 0) value.composition else null)
    }
}

typealias FieldValue = TextFieldValue

/** Replaces the selection with [text]; a positive [newCursorPosition] puts the cursor after it, otherwise before it. */
class CommitCommand(private val text: String, private val newCursorPosition: Int) : EditCommand {
    /**
     * Always replaces the selection, unlike the text-input commit command, which replaces the
     * composition when there is one.
     */
    override fun applyTo(buffer: EditBuffer) {
        val min = minOf(buffer.start, buffer.end)
        buffer.text.replace(min, maxOf(buffer.start, buffer.end), text)
        val cursor = (if (newCursorPosition > 0) min + text.length + newCursorPosition - 1 else min + newCursorPosition).coerceIn(0, buffer.text.length)
        buffer.start = cursor
        buffer.end = cursor
    }
}

class InputSession {
    @JvmField val sent = ArrayList<TextFieldValue>()
    /**
     * Only records the new value, unlike the text-input session, which passes it to the input
     * method.
     */
    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) { sent.add(newValue) }
}

fun interface OffsetTranslator { fun originalToTransformed(offset: Int): Int }

class Holder(@JvmField val view: Any?)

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

class PlatformInputContent(uri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField val info = InputContentInfo(uri, description, linkUri)
}
