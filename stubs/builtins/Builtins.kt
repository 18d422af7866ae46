// Stand-in for the serialization library's built-in serializer helpers.
@file:JvmName("BuiltinSerializersKt")
package builtins

import internal.NullableSerializer
import serialization.KSerializer

/**
 * Always wraps, even a nullable serializer, which kotlinx.serialization returns unchanged.
 */
val <T : Any> KSerializer<T>.nullable: KSerializer<T?> get() = NullableSerializer(this)
