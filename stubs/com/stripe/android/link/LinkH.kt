// Stand-in for the payment SDK's link activity (its back handler passes on what it is given) and a lambda that keeps reported failures.
package com.stripe.android.link

import app.activity.BackCallback

open class LinkActivity {
    companion object {
        @JvmStatic fun k(a: LinkActivity?, b: BackCallback?): Any = listOf(a, b)
    }
}

class a_2 {
    @JvmField val failures = ArrayList<Throwable>()
    fun invoke(t: Throwable) { failures.add(t) }
}
