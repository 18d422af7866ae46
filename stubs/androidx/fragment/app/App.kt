// Stand-in for the fragment library's saved states; their creators are the program's ParcelCreator kinds; the fragment library's activity and its fragment manager; the fragment library: a manager that holds fragments by container id and runs remove transactions.
@file:Suppress("UNCHECKED_CAST")
package androidx.fragment.app

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.FrameLayout
import unnamed.ParcelCreator

class BackStackRecordState(@JvmField val source: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(23) as Parcelable.Creator<BackStackRecordState> }
}

class BackStackState(@JvmField val source: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(24) as Parcelable.Creator<BackStackState> }
}

class FragmentManagerState {
    @JvmField var mActive: ArrayList<String>? = null
    @JvmField var mAdded: ArrayList<String>? = null
    @JvmField var mBackStack: Array<BackStackRecordState>? = null
    @JvmField var mBackStackIndex = 0
    @JvmField var mPrimaryNavActiveWho: String? = null
    @JvmField var mBackStackStateKeys: ArrayList<String>? = null
    @JvmField var mBackStackStates: ArrayList<BackStackState>? = null
    @JvmField var mLaunchedFragments: ArrayList<FragmentManager.LaunchedFragmentInfo>? = null
}

class FragmentState(@JvmField val source: Parcel)

open class FragmentActivity : android.app.Activity() { @JvmField val supportFragmentManager = FragmentManager() }

class l0_2

open class Fragment { @JvmField val childFragmentManager = FragmentManager() }

class FragmentContainerView(context: Context) : FrameLayout(context)

class FragmentManager {
    class LaunchedFragmentInfo {
        @JvmField var mWho: String? = null
        @JvmField var mRequestCode = 0
        companion object { @JvmField val CREATOR = ParcelCreator(25) as Parcelable.Creator<LaunchedFragmentInfo> }
    }

    @JvmField val fragments = LinkedHashMap<Int, Fragment>()
    @JvmField var stateSaved = false
    /**
     * Looks up the map key only; the library also matches fragments by container id.
     */
    fun findFragmentById(id: Int): Fragment? = fragments[id]
    fun isStateSaved(): Boolean = stateSaved
    /**
     * Ignores allowStateLoss and only drops the record's removed fragments; the library runs the
     * whole transaction and throws once state is saved unless loss is allowed.
     */
    fun execSingleAction(record: BackStackRecord, allowStateLoss: Boolean) { fragments.values.removeAll(record.removed) }
}

class BackStackRecord(@JvmField val mManager: FragmentManager) {
    @JvmField var mAddToBackStack = false
    @JvmField val removed = ArrayList<Fragment>()
    fun remove(fragment: Fragment): BackStackRecord = apply { removed.add(fragment) }
}
