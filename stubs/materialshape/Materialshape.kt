// Stand-in for the material shape library: corner treatments and the shape drawable with its elevation state (updateZ is counted).
package materialshape

import shape.CornerTreatment

class RoundedCornerTreatment : CornerTreatment()
class CutCornerTreatment : CornerTreatment()

class ElevationOverlayProvider(@JvmField val themeElevationOverlayEnabled: Boolean)

class MaterialShapeState(@JvmField val elevationOverlayProvider: ElevationOverlayProvider?) { @JvmField var parentAbsoluteElevation = 0f }

class MaterialShapeDrawable(@JvmField val drawableState: MaterialShapeState) {
    @JvmField var zUpdates = 0
    /**
     * Only counts calls; the library recomputes the shadow and redraws.
     */
    fun updateZ() { zUpdates++ }
}
