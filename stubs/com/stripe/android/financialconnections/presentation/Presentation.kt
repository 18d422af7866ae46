// Stand-in for the payment SDK's async result.
package com.stripe.android.financialconnections.presentation

open class Async { class Success(@JvmField val value: Any?) : Async() }
