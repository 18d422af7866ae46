// Stand-in for the transition library's view-group helper.
package transition

import android.view.ViewGroup

/**
 * Needs API 29 here; the transition library reaches hidden methods on older platforms.
 */
object ViewGroupUtils { @JvmStatic fun suppressLayout(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress) }
