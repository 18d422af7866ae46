// Stands in for Tink's AEAD keys, parameters and KMS envelope AEAD (renamed), handing on to com.google.crypto.tink.aead.
package aead

import aeadsubtle.PrefixedAead
import bytes.Bytes
import bytes.SecretBytes
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import java.security.GeneralSecurityException
import kms.RemoteAead
import paramformat.ParametersFormat
import proto.KeyTemplate
import proto.KmsEnvelopeAeadKeyFormat
import proto.OutputPrefixType
import serialization.OutputPrefixUtil
import tinkapi.Parameters
import v1.Key
import com.google.crypto.tink.proto.KeyTemplate as PTemplate
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat as PEnvFormat

data class AeadParameters(@JvmField val real: com.google.crypto.tink.aead.AeadParameters) : Parameters

open class SecretKey(@JvmField val keyBytes: SecretBytes, @JvmField val outputPrefix: Bytes) : Key

class AesCtrHmacAeadParameters(@JvmField val ivSize: Int, @JvmField val hashType: Any, @JvmField val tagSize: Int) : Parameters

class AesCtrHmacAeadKey(
    @JvmField val parameters: AesCtrHmacAeadParameters,
    @JvmField val aesKeyBytes: SecretBytes,
    @JvmField val hmacKeyBytes: SecretBytes,
    @JvmField val outputPrefix: Bytes,
) : Key

class AesEaxParameters(@JvmField val ivSize: Int, @JvmField val tagSize: Int) : Parameters

class AesEaxKey(@JvmField val parameters: AesEaxParameters, keyBytes: SecretBytes, outputPrefix: Bytes) : SecretKey(keyBytes, outputPrefix)

class AesGcmParameters(@JvmField val ivSize: Int, @JvmField val tagSize: Int) : Parameters

/**
 * This stub takes key bytes of any length; Tink's AesGcmKey builder throws when the key size
 * differs from its parameters.
 */
class AesGcmKey(@JvmField val parameters: AesGcmParameters, keyBytes: SecretBytes, outputPrefix: Bytes) : SecretKey(keyBytes, outputPrefix)

class AesGcmSivKey(keyBytes: SecretBytes, outputPrefix: Bytes) : SecretKey(keyBytes, outputPrefix)

class ChaCha20Poly1305Key(keyBytes: SecretBytes, outputPrefix: Bytes) : SecretKey(keyBytes, outputPrefix)

class XChaCha20Poly1305Key(keyBytes: SecretBytes, outputPrefix: Bytes) : SecretKey(keyBytes, outputPrefix)

class XAesGcmParameters(@JvmField val saltSize: Int) : Parameters

class XAesGcmKey(@JvmField val parameters: XAesGcmParameters, keyBytes: SecretBytes, outputPrefix: Bytes) : SecretKey(keyBytes, outputPrefix)

enum class LegacyKmsAeadVariant { TINK, NO_PREFIX }

object LegacyKmsAeadVariants {
    @JvmStatic fun fromOutputPrefixType(type: OutputPrefixType) = when (type) {
        OutputPrefixType.TINK -> LegacyKmsAeadVariant.TINK
        OutputPrefixType.RAW -> LegacyKmsAeadVariant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.ordinal)
    }
    @JvmStatic fun toOutputPrefixType(variant: LegacyKmsAeadVariant) =
        if (variant == LegacyKmsAeadVariant.TINK) OutputPrefixType.TINK else OutputPrefixType.RAW
    fun prefix(variant: LegacyKmsAeadVariant, id: Int?) =
        if (variant == LegacyKmsAeadVariant.TINK) OutputPrefixUtil.tinkPrefix(id!!) else OutputPrefixUtil.EMPTY_PREFIX
}

data class LegacyKmsAeadParameters(@JvmField val keyUri: String, @JvmField val variant: LegacyKmsAeadVariant) : Parameters

class LegacyKmsAeadKey(@JvmField val parameters: LegacyKmsAeadParameters, @JvmField val idRequirement: Int?) : Key {
    @JvmField val outputPrefix = LegacyKmsAeadVariants.prefix(parameters.variant, idRequirement)
    companion object {
        // Here a TINK variant with a null id fails with NullPointerException in the prefix lookup,
        // and NO_PREFIX accepts an id. Tink's LegacyKmsAeadKey.create throws
        // GeneralSecurityException in both cases.
        @JvmStatic fun create(parameters: LegacyKmsAeadParameters, id: Int?) = LegacyKmsAeadKey(parameters, id)
    }
}

data class LegacyKmsEnvelopeAeadParameters(
    @JvmField val kekUri: String,
    @JvmField val dekParameters: AeadParameters,
    @JvmField val variant: LegacyKmsAeadVariant,
) : Parameters

class LegacyKmsEnvelopeAeadKey(@JvmField val parameters: LegacyKmsEnvelopeAeadParameters, @JvmField val idRequirement: Int?) : Key {
    @JvmField val outputPrefix = LegacyKmsAeadVariants.prefix(parameters.variant, idRequirement)
    companion object {
        // The id is unchecked here as well; Tink's LegacyKmsEnvelopeAeadKey.create throws
        // GeneralSecurityException for the same mismatches.
        @JvmStatic fun create(parameters: LegacyKmsEnvelopeAeadParameters, id: Int?) = LegacyKmsEnvelopeAeadKey(parameters, id)
    }
}

object LegacyKmsEnvelopeAeadProtoConverter {
    @JvmStatic fun toProto(p: LegacyKmsEnvelopeAeadParameters) = KmsEnvelopeAeadKeyFormat(
        PEnvFormat.newBuilder().setKekUri(p.kekUri)
            .setDekTemplate(PTemplate.parseFrom(ParametersFormat.serialize(p.dekParameters), ExtensionRegistryLite.getEmptyRegistry())).build())
    @JvmStatic fun fromProto(format: KmsEnvelopeAeadKeyFormat, type: OutputPrefixType) = LegacyKmsEnvelopeAeadParameters(
        format.m.kekUri,
        ParametersFormat.parse(format.m.dekTemplate.toBuilder().setOutputPrefixType(com.google.crypto.tink.proto.OutputPrefixType.RAW).build().toByteArray()),
        LegacyKmsAeadVariants.fromOutputPrefixType(type))
    @JvmStatic fun toOutputPrefixType(variant: LegacyKmsAeadVariant) = LegacyKmsAeadVariants.toOutputPrefixType(variant)
}

class KmsEnvelopeAead(dekTemplate: KeyTemplate, remote: RemoteAead) :
    PrefixedAead(com.google.crypto.tink.aead.KmsEnvelopeAead(dekTemplate.m, remote), ByteArray(0)) {
    companion object {
        @JvmField val CONSTANT_BYTES = ByteArray(0)
    }
}
