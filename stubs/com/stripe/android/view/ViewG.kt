// Stand-in for a payment SDK lambda: the press effect whose disposal drops the held press.
package com.stripe.android.view

import composition.WritableValue
import functions.OneArgFunction
import tasks.Disposable

class LambdaAdapter(kind: Int, private val state: WritableValue, private val source: Any?) : OneArgFunction {
    override fun invoke(a: Any?): Any? = Disposable { state.value = null }
}
