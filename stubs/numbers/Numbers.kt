// Stand-in for the language runtime's rounding.
package numbers

import kotlin.math.roundToInt

object Rounding { @JvmStatic fun round(value: Float): Int = value.roundToInt() }
