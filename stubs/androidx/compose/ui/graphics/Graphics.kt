// Stand-in for the UI toolkit's graphics: the transform origin as fractions of a size.
package androidx.compose.ui.graphics

data class TransformOrigin(val pivotFractionX: Float, val pivotFractionY: Float)
