// Stand-in for the fragment library's saved states; their creators are the program's ParcelCreator kinds; the fragment library's activity and its fragment manager; the fragment library: a manager that holds fragments by container id and runs remove transactions.
@file:Suppress("UNCHECKED_CAST")
package androidx.fragment.app

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.FrameLayout
import unnamed.ParcelCreator

class b_2(@JvmField val source: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(23) as Parcelable.Creator<b_2> }
}

class c_2(@JvmField val source: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(24) as Parcelable.Creator<c_2> }
}

class f1_2 {
    @JvmField var a: String? = null
    @JvmField var b = 0
    companion object { @JvmField val CREATOR = ParcelCreator(25) as Parcelable.Creator<f1_2> }
}

class l1_2 {
    @JvmField var a: ArrayList<String>? = null
    @JvmField var b: ArrayList<String>? = null
    @JvmField var c: Array<b_2>? = null
    @JvmField var d = 0
    @JvmField var e: String? = null
    @JvmField var f: ArrayList<String>? = null
    @JvmField var F: ArrayList<c_2>? = null
    @JvmField var G: ArrayList<f1_2>? = null
}

class p1_2(@JvmField val source: Parcel)

open class FragmentActivity : android.app.Activity() { @JvmField val supportFragmentManager = FragmentManager() }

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
