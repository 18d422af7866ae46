// Stand-in for the UI text field: layout state, scroll position and handle kinds.
package textfield

class TextLayoutState(var coordinates: Any?)

class FloatValue(var floatValue: Float)

class TextScrollPosition(offset: Float, maximum: Float) {
    @JvmField val offset = FloatValue(offset)
    @JvmField val maximum = FloatValue(maximum)
}

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
