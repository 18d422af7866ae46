// Stand-in for the fragment library's activity and its fragment manager.
package androidx.fragment.app

open class FragmentActivity : android.app.Activity() { @JvmField val supportFragmentManager = FragmentManager() }
