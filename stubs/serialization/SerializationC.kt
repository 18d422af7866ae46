// Stand-in for the serialization library's core: strategies, serializer, annotation, error.
package serialization

import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder

interface SerializationStrategy<in T> {
    val descriptor: SerialDescriptor
    fun serialize(encoder: Encoder, value: T)
}

interface DeserializationStrategy<out T> {
    val descriptor: SerialDescriptor
    fun deserialize(decoder: Decoder): T
}

interface KSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T>

annotation class Serializable

open class SerializationException(message: String?) : IllegalArgumentException(message)
