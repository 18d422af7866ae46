// Stand-in for the animation runtime's offset converter and visibility threshold.
package theme

import animation.ValueConverter

object ThemeColors {
    @JvmField val offsetConverter = object : ValueConverter {}
    @JvmField val offsetThreshold = (0.5f.toRawBits().toLong() shl 32) or 0.5f.toRawBits().toLong()
}
