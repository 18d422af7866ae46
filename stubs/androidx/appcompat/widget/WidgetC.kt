// Stand-in for the appcompat widget saved state.
package androidx.appcompat.widget

import android.os.Parcel

class u0_2(@JvmField val source: Parcel) {
    @JvmField var a = false
}
