// Stand-in for the UI toolkit's pointer input: a pointer change that can be consumed.
package androidx.compose.ui.input.pointer

class PointerInputChange {
    @JvmField var isConsumed = false
    fun consume() { isConsumed = true }
}
