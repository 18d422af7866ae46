// Stand-in for the UI renderer's draw scope over a recording canvas, and the fill draw style.
package drawing

import graphics.DrawCanvas

class DrawingContext(private val canvas: DrawCanvas) { fun canvas() = canvas }
class DrawingScope(private val context: DrawingContext) { fun drawContext() = context }
class FillMode private constructor() { companion object { @JvmField val INSTANCE = FillMode() } }
