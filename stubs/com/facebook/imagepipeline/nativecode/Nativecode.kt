// Stand-in for the image library's display-density holder.
package com.facebook.imagepipeline.nativecode

import android.content.Context

class b_2(@JvmField val a: Float) {
    companion object {
        @JvmStatic
        fun a(context: Context): b_2 = b_2(context.resources.displayMetrics.density)

        @JvmStatic
        fun q0(from: Int, until: Int): IntRange = from until until
    }
}
