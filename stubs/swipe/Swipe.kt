// Stand-in for the material swipe and sheet defaults and a swipe state with its density.
package swipe

import units.PixelDensity

object SwipeDefaults {
    @JvmField val positionalThreshold = 56f
}

object SheetDefaults {
    @JvmField val positionalThreshold = 56f
}

class SwipeState(val density: PixelDensity)
