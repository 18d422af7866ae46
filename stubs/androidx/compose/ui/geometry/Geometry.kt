// Stand-in for the UI toolkit's geometry: an offset in its packed form.
package androidx.compose.ui.geometry

class Offset(@JvmField val packedValue: Long)
