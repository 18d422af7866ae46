// Stand-in for the UI unit types: the density interface.
package units

fun interface Density { fun density(): Float }
