// Stand-in for the payment SDK's body-entry serializer, which picks the entry type from a JSON tree.
package com.stripe.android.financialconnections.model.serializer

import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import internal.PluginGeneratedSerialDescriptor
import serialization.KSerializer
import serialization.SerializationException

object BodyEntrySerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BodyEntry", null, 0)
    override fun serialize(encoder: Encoder, value: Any?) = throw SerializationException("BodyEntry can be serialized only by a JSON format")
    override fun deserialize(decoder: Decoder): Any? = throw SerializationException("BodyEntry can be deserialized only by a JSON format")
}
