// Stand-in for the UI unit types: dp values.
package app.unit

object Dp { @JvmStatic fun isEqual(a: Float, b: Float) = a == b }
