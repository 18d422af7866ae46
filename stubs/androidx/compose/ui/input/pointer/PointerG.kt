// Stand-in for the UI runtime's pointer-input event handler.
package androidx.compose.ui.input.pointer

interface PointerInputEventHandler
