// Stand-in for the payment SDK's HTML text: embeddable images, the image content and a lambda placing a child at the origin.
package com.stripe.android.uicore.text

import composition.ComposeContext
import measure.PlacedItem
import measure.PlacementContext

class EmbeddableImage { class Bitmap }

object HtmlKt {
    @JvmStatic fun k(i: EmbeddableImage.Bitmap?, s: String?, c: ComposeContext?, f: Int?): Any = listOf(i, s, c, f)
}

class PlaceAtOriginBlock(@JvmField val placeable: PlacedItem, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? { PlacementContext.place(scope as PlacementContext, placeable, 0, 0); return Unit }
}
