// Stand-in for the UI toolkit's modifier and alignment types.
package androidx.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface Modifier

fun interface Alignment {
    fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset
    fun interface Vertical { fun align(size: Int, space: Int): Int }
}
