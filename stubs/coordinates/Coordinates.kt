// Stand-in for the UI layout coordinates: the packed size of a laid-out node.
package coordinates

class LayoutInfo(@JvmField val size: Long)
