// Stand-in for the UI runtime's default density.
package defaults

import units.DensityImpl

object DensityDefaults {
    @JvmStatic
    fun create(): DensityImpl = DensityImpl(1f, 1f)
}
