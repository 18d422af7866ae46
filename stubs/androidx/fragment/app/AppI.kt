// Stand-in for the fragment library: a manager that holds fragments by container id and runs remove transactions.
package androidx.fragment.app

import android.content.Context
import android.widget.FrameLayout

class l0_2

open class Fragment { @JvmField val childFragmentManager = FragmentManager() }

class FragmentContainerView(context: Context) : FrameLayout(context)

class FragmentManager {
    @JvmField val fragments = LinkedHashMap<Int, Fragment>()
    @JvmField var stateSaved = false
    fun findFragmentById(id: Int): Fragment? = fragments[id]
    fun P(): Boolean = stateSaved
    fun A(record: BackStackRecord, allowStateLoss: Boolean) { fragments.values.removeAll(record.removed) }
}

class BackStackRecord(@JvmField val s: FragmentManager) {
    @JvmField var i = false
    @JvmField val removed = ArrayList<Fragment>()
    fun h(fragment: Fragment): BackStackRecord = apply { removed.add(fragment) }
}
