// Stand-in for the core library's content-info and fling-target interfaces.
package view

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoSource {
    fun getClip(): ClipData
    fun getFlags(): Int
    fun getSource(): Int
    fun getWrapped(): ContentInfo
}

interface FlingTarget {
    fun startFling(velocity: Float): Boolean
    fun stopFling()
    fun getScaledScrollFactor(): Float
}
