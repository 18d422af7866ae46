// Stand-in for a library lambda that stores a reported size in its state.
package com.stripe.android.financialconnections.features.success

import composition.WritableValue

class c_2(@JvmField val density: Any?, private val size: WritableValue, kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? { size.value = v; return Unit }
}
