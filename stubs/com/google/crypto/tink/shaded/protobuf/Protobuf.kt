// Stands in for the shaded protobuf message builder beside the real runtime in tink-android.
package com.google.crypto.tink.shaded.protobuf

open class MessageBuilder(@JvmField var instance: kotlin.Any, private val copy: (kotlin.Any) -> kotlin.Any) {
    private var built = false
    fun copyOnWrite() { if (built) { instance = copy(instance); built = false } }
    fun build(): kotlin.Any { built = true; return instance }
}
