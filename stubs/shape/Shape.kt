// Stand-in for the material shape library's corner treatment base.
package shape

open class CornerTreatment
