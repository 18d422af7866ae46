// Stands in for the shaded protobuf message builder (renamed t_2) beside the real runtime in tink-android.
package com.google.crypto.tink.shaded.protobuf

open class t_2(@JvmField var b: kotlin.Any, private val copy: (kotlin.Any) -> kotlin.Any) {
    private var built = false
    fun e() { if (built) { b = copy(b); built = false } }
    fun b(): kotlin.Any { built = true; return b }
}
