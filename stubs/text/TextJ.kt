// Stand-in for the app-compat text view helper.
package text

import android.widget.TextView

class TextViewHelper(@JvmField val view: TextView)
