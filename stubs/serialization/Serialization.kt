// Stand-in for the serialization library's core: strategies, serializer, annotation, error; Tink's internal serialization layer (renamed), handing on to com.google.crypto.tink.internal; the serialization library's response parser.
package serialization

import aeadsubtle.PrefixedAead
import bytes.Bytes
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.internal.KeyManagerRegistry as RealRegistry
import com.google.crypto.tink.internal.OutputPrefixUtil as RealPrefixes
import com.google.crypto.tink.shaded.protobuf.ByteString
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import java.security.GeneralSecurityException
import proto.KeyMaterialType
import proto.KeyTemplate
import proto.OutputPrefixType
import tinkapi.Parameters
import v1.Key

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

open class Serialization

class ProtoKeySerialization(
    @JvmField val typeUrl: String,
    @JvmField val value: ByteString,
    @JvmField val keyMaterialType: KeyMaterialType,
    @JvmField val outputPrefixType: OutputPrefixType,
    @JvmField val idRequirement: Int?,
) : Serialization() {
    companion object {
        /**
         * No check ties id to prefix type; the library throws when RAW has an id or another type
         * lacks one.
         */
        @JvmStatic fun create(typeUrl: String, value: ByteString, type: KeyMaterialType, prefix: OutputPrefixType, id: Int?) =
            ProtoKeySerialization(typeUrl, value, type, prefix, id)
    }
}

class ProtoParametersSerialization(@JvmField val keyTemplate: KeyTemplate) : Serialization() {
    companion object {
        @JvmStatic fun create(template: KeyTemplate) = ProtoParametersSerialization(template)
    }
}

class LegacyProtoKey(@JvmField val serialization: ProtoKeySerialization) : Key {
    companion object {
        // Secret key access is always granted here, so there is nothing to refuse.
        @JvmStatic fun validate(serialization: ProtoKeySerialization) = Unit
    }
}

object OutputPrefixUtil {
    @JvmField val EMPTY_PREFIX = Bytes(ByteArray(0))
    @JvmStatic fun tinkPrefix(id: Int) = Bytes(RealPrefixes.getTinkOutputPrefix(id).toByteArray())
    @JvmStatic fun legacyPrefix(id: Int) = Bytes(RealPrefixes.getLegacyOutputPrefix(id).toByteArray())
}

object KeyManagerRegistry {
    init { AeadConfig.register() }
    /**
     * The primitive class is ignored and the Aead manager always fetched; the library looks up the
     * class passed.
     */
    fun getManager(primitive: Class<*>, typeUrl: String) =
        KeyManager(RealRegistry.globalInstance().getKeyManager(typeUrl, com.google.crypto.tink.Aead::class.java))
}

class KeyManager(private val manager: com.google.crypto.tink.KeyManager<com.google.crypto.tink.Aead>) {
    /**
     * The library hands back the primitive itself; here it comes wrapped in PrefixedAead with an
     * empty prefix.
     */
    fun getPrimitive(value: ByteString): Any = PrefixedAead(manager.getPrimitive(value), ByteArray(0))
}

interface ParametersSerializerFunction {
    @Throws(GeneralSecurityException::class) fun serializeParameters(parameters: Parameters): ProtoParametersSerialization
}

interface PrimitiveConstructorFunction {
    @Throws(GeneralSecurityException::class) fun constructPrimitive(key: Key): Any
}

interface KeyParserFunction {
    @Throws(GeneralSecurityException::class) fun parseKey(serialization: Serialization): Key
}

interface ParametersParserFunction {
    @Throws(GeneralSecurityException::class) fun parseParameters(serialization: ProtoParametersSerialization): Parameters
}

interface KeySerializerFunction {
    @Throws(GeneralSecurityException::class) fun serializeKey(key: Key): ProtoKeySerialization
}

class ResponseParser
