// Stand-in for the UI runtime's pointer-input event handler; the UI toolkit's pointer input: a pointer change that can be consumed.
package androidx.compose.ui.input.pointer

interface PointerInputEventHandler

class PointerInputChange {
    @JvmField var isConsumed = false
    fun consume() { isConsumed = true }
}
