// Stand-in for the material library's app bar layout (a real view holding its last insets).
package com.google.android.material.appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import insets.WindowInsetsSnapshot

class AppBarLayout(context: Context) : LinearLayout(context) {
    @JvmField var lastInsets: WindowInsetsSnapshot? = null
    @JvmField var statusBarForeground: Drawable? = null
    val topInset: Int get() = lastInsets?.top ?: 0
}
