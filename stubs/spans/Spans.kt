// Stand-in for the text runtime's typeface span.
package spans

import android.graphics.Typeface

class TypefaceStyleSpan(@JvmField val typeface: Typeface, kind: Int)
