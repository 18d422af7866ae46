// Stand-in for the injection library's context component.
package components

import android.content.Context

class ContextComponent(@JvmField val context: Context?)
