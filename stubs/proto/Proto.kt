// Stands in for Tink's key protos (renamed), each holding and handing on to its com.google.crypto.tink.proto message.
package proto

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.shaded.protobuf.MessageBuilder
import com.google.crypto.tink.proto.KeyTemplate as PTemplate
import com.google.crypto.tink.proto.KmsAeadKey as PKey
import com.google.crypto.tink.proto.KmsAeadKeyFormat as PFormat
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey as PEnvKey
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat as PEnvFormat
import com.google.crypto.tink.proto.OutputPrefixType as POutputPrefixType

/**
 * Has no UNRECOGNIZED constant, unlike the generated protobuf enum, which uses it for numbers it
 * does not know.
 */
enum class OutputPrefixType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

/**
 * Also lacks the generated enum's UNRECOGNIZED constant.
 */
enum class KeyMaterialType { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

open class Message<M : MessageLite>(@JvmField var m: M) {
    fun toByteString(): ByteString = m.toByteString()
    override fun toString() = m.toString()
}

class KeyTemplate(m: PTemplate) : Message<PTemplate>(m) {
    val typeUrl: String get() = m.typeUrl
    val value: ByteString get() = m.value
    /**
     * Indexes by the raw number, so an unknown number throws ArrayIndexOutOfBoundsException where
     * the generated getter returns UNRECOGNIZED; known numbers match the ordinals, so 3 gives RAW.
     */
    val outputPrefixType get() = OutputPrefixType.values()[m.outputPrefixTypeValue]
    companion object {
        @JvmStatic fun newBuilder() = KeyTemplateBuilder()
        @JvmStatic @Throws(InvalidProtocolBufferException::class)
        fun parseFrom(bytes: ByteArray, registry: ExtensionRegistryLite) = KeyTemplate(PTemplate.parseFrom(bytes, registry))
    }
}

class KeyTemplateBuilder : MessageBuilder(KeyTemplate(PTemplate.getDefaultInstance()), { KeyTemplate((it as KeyTemplate).m) }) {
    private fun set(f: PTemplate.Builder.() -> Unit) { copyOnWrite(); val t = instance as KeyTemplate; t.m = t.m.toBuilder().apply(f).build() }
    fun setTypeUrl(url: String) = set { setTypeUrl(url) }
    fun setValue(bytes: ByteString) = set { setValue(bytes) }
    fun setOutputPrefixType(type: OutputPrefixType) = set { setOutputPrefixType(POutputPrefixType.forNumber(type.ordinal)) }
}

class KmsAeadKeyFormat(m: PFormat) : Message<PFormat>(m) {
    val keyUri: String get() = m.keyUri
    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(KmsAeadKeyFormat(PFormat.getDefaultInstance())) { KmsAeadKeyFormat((it as KmsAeadKeyFormat).m) }
        @JvmStatic fun setKeyUri(format: KmsAeadKeyFormat, uri: String) { format.m = format.m.toBuilder().setKeyUri(uri).build() }
        @JvmStatic @Throws(InvalidProtocolBufferException::class)
        fun parseFrom(bytes: ByteString, registry: ExtensionRegistryLite) = KmsAeadKeyFormat(PFormat.parseFrom(bytes, registry))
    }
}

class KmsAeadKey(m: PKey) : Message<PKey>(m) {
    val version get() = m.version
    val params get() = KmsAeadKeyFormat(m.params)
    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(KmsAeadKey(PKey.getDefaultInstance())) { KmsAeadKey((it as KmsAeadKey).m) }
        @JvmStatic fun setParams(key: KmsAeadKey, format: KmsAeadKeyFormat) { key.m = key.m.toBuilder().setParams(format.m).build() }
        @JvmStatic @Throws(InvalidProtocolBufferException::class)
        fun parseFrom(bytes: ByteString, registry: ExtensionRegistryLite) = KmsAeadKey(PKey.parseFrom(bytes, registry))
    }
}

class KmsEnvelopeAeadKeyFormat(m: PEnvFormat) : Message<PEnvFormat>(m) {
    companion object {
        @JvmStatic @Throws(InvalidProtocolBufferException::class)
        fun parseFrom(bytes: ByteString, registry: ExtensionRegistryLite) = KmsEnvelopeAeadKeyFormat(PEnvFormat.parseFrom(bytes, registry))
    }
}

class KmsEnvelopeAeadKey(m: PEnvKey) : Message<PEnvKey>(m) {
    val version get() = m.version
    val params get() = KmsEnvelopeAeadKeyFormat(m.params)
    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(KmsEnvelopeAeadKey(PEnvKey.getDefaultInstance())) { KmsEnvelopeAeadKey((it as KmsEnvelopeAeadKey).m) }
        @JvmStatic fun setParams(key: KmsEnvelopeAeadKey, format: KmsEnvelopeAeadKeyFormat) { key.m = key.m.toBuilder().setParams(format.m).build() }
        @JvmStatic @Throws(InvalidProtocolBufferException::class)
        fun parseFrom(bytes: ByteString, registry: ExtensionRegistryLite) = KmsEnvelopeAeadKey(PEnvKey.parseFrom(bytes, registry))
    }
}
