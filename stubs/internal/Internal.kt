// Stand-in for the serialization library's internals: generated descriptors and primitive, enum and nullable serializers.
package internal

import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import serialization.KSerializer
import serialization.SerializationException

interface GeneratedSerializer<T> : KSerializer<T> {
    fun childSerializers(): Array<KSerializer<*>>
}

open class PluginGeneratedSerialDescriptor(override val serialName: String, generatedSerializer: GeneratedSerializer<*>?, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>()
    private val optional = ArrayList<Boolean>()
    fun addElement(name: String, isOptional: Boolean) { names.add(name); optional.add(isOptional) }
    fun isElementOptional(index: Int): Boolean = optional[index]
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) -3 else it }
}

object BooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("kotlin.Boolean", null, 0)
    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
    override fun deserialize(decoder: Decoder): Boolean = decoder.decodeBoolean()
}

object StringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("kotlin.String", null, 0)
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
}

class EnumSerializer<T : Enum<T>>(serialName: String, private val values: Array<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName, null, values.size).apply { values.forEach { addElement(it.name, false) } }
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeEnum(descriptor, value.ordinal)
    override fun deserialize(decoder: Decoder): T = decoder.decodeEnum(descriptor).let {
        // The message leaves out the values size that the serialization library's enum serializer
        // adds.
        values.getOrNull(it) ?: throw SerializationException("$it is not among valid ${descriptor.serialName} enum values")
    }
}

class NullableSerializer<T : Any>(private val serializer: KSerializer<T>) : KSerializer<T?> {
    /**
     * Returns the inner descriptor, unlike the serialization library's nullable serializer, whose
     * descriptor is marked nullable.
     */
    override val descriptor: SerialDescriptor get() = serializer.descriptor
    override fun serialize(encoder: Encoder, value: T?) = if (value == null) encoder.encodeNull() else serializer.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): T? = if (decoder.decodeNotNullMark()) serializer.deserialize(decoder) else decoder.decodeNull()
}
