// Stand-in for the view-binding helper that visits the fragment containers under a view group.
package views

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import functional.OneArgFunction

object ViewTree {
    @JvmStatic fun forEachChild(group: ViewGroup, action: OneArgFunction) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is FragmentContainerView) action.invoke(child) else if (child is ViewGroup) forEachChild(child, action)
        }
    }
}
