// Stand-in for the compat resources helper: colour state lists come from the context.
package resources

import android.content.Context

object ColorStateLists { @JvmStatic fun getColorStateList(context: Context, id: Int) = context.getColorStateList(id) }
