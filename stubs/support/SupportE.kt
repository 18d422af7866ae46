// Stand-in for the compat support library: tint-aware typed array and the API client's settings.
package support

import android.content.res.TypedArray

class TintTypedArray(@JvmField val typedArray: TypedArray) {
    fun getColorStateList(index: Int) = typedArray.getColorStateList(index)
}

class ClientSettings
