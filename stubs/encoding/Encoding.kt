// Stand-in for the serialization library's encoder and decoder interfaces.
package encoding

import descriptors.SerialDescriptor
import serialization.DeserializationStrategy
import serialization.SerializationStrategy

/**
 * Only some of the library's methods are declared here; the serialization library's Encoder and
 * Decoder also handle numbers, chars and inline values.
 */
interface Encoder {
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder
    fun encodeBoolean(value: Boolean)
    fun encodeString(value: String)
    fun encodeEnum(descriptor: SerialDescriptor, index: Int)
    fun encodeNull()
}

interface CompositeEncoder {
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean
    fun <T> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?)
    fun endStructure(descriptor: SerialDescriptor)
}

interface Decoder {
    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder
    fun decodeBoolean(): Boolean
    fun decodeString(): String
    fun decodeEnum(descriptor: SerialDescriptor): Int
    fun decodeNotNullMark(): Boolean
    fun decodeNull(): Nothing?
}

interface CompositeDecoder {
    fun decodeElementIndex(descriptor: SerialDescriptor): Int
    fun <T> decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T?
    fun endStructure(descriptor: SerialDescriptor)
}
