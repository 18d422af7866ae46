// Stands in for the payment SDK's shared throw helpers (renamed).
package com.stripe.android

object b_2 {
    @JvmStatic fun k(value: String, prefix: String) { throw IllegalArgumentException(prefix + value) }
    @JvmStatic fun j(value: Any?, suffix: String, prefix: String) { throw IllegalArgumentException(prefix + value + suffix) }
    @JvmStatic fun r(value: Any?, suffix: String, prefix: String) { throw IllegalStateException(prefix + value + suffix) }
}
