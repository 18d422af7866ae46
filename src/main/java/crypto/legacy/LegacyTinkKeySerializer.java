/*
 * Bundles several Tink key-handling roles in one class. It converts legacy KMS AEAD and KMS
 * envelope AEAD keys and parameters to and from proto serializations, and it builds AEAD
 * primitives for several key types. It also logs failed settings fetches. The only state is the
 * final kind, chosen at construction; every interface method switches on it and casts its argument
 * to the concrete type that kind expects. A caller must pair each kind with the matching method
 * and argument type, because a mismatch lands in a default branch whose cast fails with
 * ClassCastException.
 */
package crypto.legacy;

import aead.AeadParameters;
import aead.AesCtrHmacAeadKey;
import aead.AesCtrHmacAeadParameters;
import aead.AesEaxKey;
import aead.AesEaxParameters;
import aead.AesGcmKey;
import aead.AesGcmParameters;
import aead.AesGcmSivKey;
import aead.ChaCha20Poly1305Key;
import aead.KmsEnvelopeAead;
import aead.LegacyKmsAeadKey;
import aead.LegacyKmsAeadParameters;
import aead.LegacyKmsAeadVariant;
import aead.LegacyKmsAeadVariants;
import aead.LegacyKmsEnvelopeAeadKey;
import aead.LegacyKmsEnvelopeAeadParameters;
import aead.LegacyKmsEnvelopeAeadProtoConverter;
import aead.XAesGcmKey;
import aead.XChaCha20Poly1305Key;

import aeadconfig.AesGcmSivConfig;

import aeadsubtle.AesGcmSiv;
import aeadsubtle.ChaCha20Poly1305Jce;
import aeadsubtle.CipherSupplier;
import aeadsubtle.FipsCompatibility;
import aeadsubtle.PrefixedAead;
import aeadsubtle.XAesGcm;
import aeadsubtle.XChaCha20Poly1305Jce;

import android.util.Log;

import bytes.Bytes;

import checks.ErrorHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import errors.ErrorThrower;

import fips.FipsUtil;

import id.ErrorUtil;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kms.KmsClients;
import kms.RemoteAead;

import paramformat.ParametersFormat;

import proto.KeyMaterialType;
import proto.KeyTemplate;
import proto.KeyTemplateBuilder;
import proto.KmsAeadKey;
import proto.KmsAeadKeyFormat;
import proto.KmsEnvelopeAeadKey;
import proto.KmsEnvelopeAeadKeyFormat;
import proto.OutputPrefixType;

import serialization.KeyManagerRegistry;
import serialization.KeyParserFunction;
import serialization.KeySerializerFunction;
import serialization.LegacyProtoKey;
import serialization.OutputPrefixUtil;
import serialization.ParametersParserFunction;
import serialization.ParametersSerializerFunction;
import serialization.PrimitiveConstructorFunction;
import serialization.ProtoKeySerialization;
import serialization.ProtoParametersSerialization;
import serialization.Serialization;

import subtle.AesCtrCipher;
import subtle.AesEaxJce;
import subtle.EncryptThenAuthenticate;
import subtle.PrfHmac;
import subtle.PrfMac;

import tinkapi.Aead;
import tinkapi.KmsUris;
import tinkapi.Parameters;

import v1.Key;

/**
 * Key and parameter parsers, serializers and primitive constructors for several Tink key types,
 * plus a listener that logs failed settings fetches. The kind selects which one this instance is.
 */
public final class LegacyTinkKeySerializer
    implements ParametersSerializerFunction,
        PrimitiveConstructorFunction,
        KeyParserFunction,
        ParametersParserFunction,
        KeySerializerFunction,
        OnFailureListener {
  /**
   * Read by every switch below and never changed; the values handled are 1 to 7, 9 to 13 and 19,
   * and any other value takes each method's default branch.
   */
  public final int kind;

  // The helpers below build a message from their arguments and always throw.

  public static void throwIllegalArgument(int value, String prefix) {
    // concat needs a non-null prefix; for example, value 5 with prefix "size " gives "size 5".
    throw new IllegalArgumentException(prefix.concat(String.valueOf(value)));
  }

  public static void throwIllegalStateWithCause(Object target, Object a, Object b, Throwable cause) {
    // The leading empty string forces string concatenation, so a null part shows as "null" instead
    // of failing.
    throw new IllegalStateException("" + target + a + b, cause);
  }

  public static void throwGeneralSecurity(Object target, Object b, String prefix) throws GeneralSecurityException {
    // The prefix comes first even though it is the last parameter; for example, prefix "bad ",
    // target "x" and b "y" give "bad xy".
    throw new GeneralSecurityException(prefix + target + b);
  }

  public static void throwIllegalStateMessage(Object target, String prefix) {
    throw new IllegalStateException(prefix + target);
  }

  /**
   * The message joins prefix, value and target in that order, with no separators added.
   */
  public static void throwIllegalArgumentFormatted(String prefix, int value, Object target) {
    throw new IllegalArgumentException(prefix + value + target);
  }

  public static void throwIllegalArgumentMessage(String prefix, Object a, Object b, Object c) {
    throw new IllegalArgumentException(prefix + a + b + c);
  }

  /**
   * Keeps the original throwable as the cause, so its stack trace stays with the new exception.
   */
  public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
    throw new RuntimeException(prefix + value, cause);
  }

  /**
   * Used below to wrap protobuf decode failures, so callers see only GeneralSecurityException.
   */
  public static void throwGeneralSecurityWithCause(String msg, Throwable cause) throws GeneralSecurityException {
    throw new GeneralSecurityException(msg, cause);
  }

  /**
   * Wraps a checked or unchecked cause without adding a message.
   */
  public static void throwRuntime(Throwable cause) {
    throw new RuntimeException(cause);
  }

  public static void throwIllegalStateFromParts(Object target, Object suffix, String prefix) {
    throw new IllegalStateException(prefix + target + suffix);
  }

  public static void throwIllegalStateFormatted(String a, Object b, Object c, Object d) {
    throw new IllegalStateException("" + a + b + c + d);
  }

  /**
   * The value must match the role the instance is used in, because each method reads it only to
   * choose a branch.
   */
  public LegacyTinkKeySerializer(int kind) {
    this.kind = kind;
  }

  @Override
  public Key parseKey(Serialization serialization) throws GeneralSecurityException {
    // Only proto-based serializations are accepted; any other Serialization fails this cast first.
    ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
    switch (kind) {
      // Kind 13 decodes legacy KMS AEAD keys.
      case 13:
        // The type URL must match exactly before any bytes are decoded.
        if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
          ErrorUtil.throwMessage("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
          return null;
        }
        try {
          // An empty extension registry means no protobuf extensions are recognised while
          // decoding.
          KmsAeadKey keyProto = KmsAeadKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
          // Only version 0 is accepted, and the error message embeds the whole decoded proto.
          if (keyProto.getVersion() != 0) {
            throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + String.valueOf(keyProto));
          }
          String keyUri = keyProto.getParams().getKeyUri();
          // The variant comes from the serialization's output prefix type, not from the decoded
          // bytes.
          LegacyKmsAeadVariant variant = LegacyKmsAeadVariants.fromOutputPrefixType(protoSerialization.outputPrefixType);
          // The id requirement is carried over unchanged from the serialization.
          return LegacyKmsAeadKey.create(new LegacyKmsAeadParameters(keyUri, variant), protoSerialization.idRequirement);
        } catch (InvalidProtocolBufferException e) {
          throwGeneralSecurityWithCause("Parsing KmsAeadKey failed: ", e);
          return null;
        }
      // Every kind other than 13 treats the input as a KMS envelope AEAD key.
      default:
        if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
          ErrorUtil.throwMessage("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
          return null;
        }
        try {
          KmsEnvelopeAeadKey envelopeKeyProto =
              KmsEnvelopeAeadKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
          if (envelopeKeyProto.getVersion() != 0) {
            throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + String.valueOf(envelopeKeyProto));
          }
          // The converter turns the params proto and the output prefix type together into
          // parameters.
          LegacyKmsEnvelopeAeadParameters parameters =
              LegacyKmsEnvelopeAeadProtoConverter.fromProto(envelopeKeyProto.getParams(), protoSerialization.outputPrefixType);
          return LegacyKmsEnvelopeAeadKey.create(parameters, protoSerialization.idRequirement);
        } catch (InvalidProtocolBufferException e) {
          throwGeneralSecurityWithCause("Parsing KmsEnvelopeAeadKey failed: ", e);
          return null;
        }
    }
  }

  @Override
  public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
    switch (kind) {
      // Kind 10 writes KMS AEAD parameters as a key template.
      case 10:
        {
          LegacyKmsAeadParameters kmsParameters = (LegacyKmsAeadParameters) parameters;
          KeyTemplateBuilder templateBuilder = KeyTemplate.newBuilder();
          templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
          MessageBuilder formatBuilder = KmsAeadKeyFormat.newBuilder();
          String keyUri = kmsParameters.keyUri;
          // copyOnWrite runs before the static setter writes into the builder's instance, the
          // usual protobuf-lite builder step, so a message already built from this builder is left
          // unchanged.
          formatBuilder.copyOnWrite();
          KmsAeadKeyFormat.setKeyUri((KmsAeadKeyFormat) formatBuilder.instance, keyUri);
          // The template value is the format message as bytes, and it holds only the key URI.
          templateBuilder.setValue(((KmsAeadKeyFormat) formatBuilder.build()).toByteString());
          templateBuilder.setOutputPrefixType(LegacyKmsAeadVariants.toOutputPrefixType(kmsParameters.variant));
          return ProtoParametersSerialization.create((KeyTemplate) templateBuilder.build());
        }
      // Every other kind writes envelope parameters; the converter produces both the format proto
      // and the output prefix type.
      default:
        {
          LegacyKmsEnvelopeAeadParameters envelopeParameters = (LegacyKmsEnvelopeAeadParameters) parameters;
          KeyTemplateBuilder templateBuilder = KeyTemplate.newBuilder();
          templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
          templateBuilder.setValue(LegacyKmsEnvelopeAeadProtoConverter.toProto(envelopeParameters).toByteString());
          templateBuilder.setOutputPrefixType(LegacyKmsEnvelopeAeadProtoConverter.toOutputPrefixType(envelopeParameters.variant));
          return ProtoParametersSerialization.create((KeyTemplate) templateBuilder.build());
        }
    }
  }

  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    switch (kind) {
      // Kind 1 gets the raw AEAD from the manager registered for the key's type URL, then wraps it
      // with an output prefix.
      case 1:
        {
          ProtoKeySerialization serialization = ((LegacyProtoKey) key).serialization;
          LegacyProtoKey.validate(serialization);
          Integer idRequirement = serialization.idRequirement;
          Aead aead = (Aead) KeyManagerRegistry.INSTANCE.getManager(Aead.class, serialization.typeUrl).getPrimitive(serialization.value);
          // The choice is made by enum ordinal. Ordinal 1 uses the Tink prefix, ordinals 2 and 4
          // both use the legacy prefix, and both are built from the id requirement. Ordinal 3 uses
          // the empty prefix, so the id requirement is not read there. Ordinal 0 and any other
          // ordinal go to the error helper.
          switch (serialization.outputPrefixType.ordinal()) {
            case 1:
              return new PrefixedAead(aead, OutputPrefixUtil.tinkPrefix(idRequirement).toByteArray());
            case 2:
              return new PrefixedAead(aead, OutputPrefixUtil.legacyPrefix(idRequirement).toByteArray());
            case 3:
              return new PrefixedAead(aead, OutputPrefixUtil.EMPTY_PREFIX.toByteArray());
            case 4:
              return new PrefixedAead(aead, OutputPrefixUtil.legacyPrefix(idRequirement).toByteArray());
            default:
              ErrorHelper.throwWithValue(serialization.outputPrefixType, "unknown output prefix type ");
              return null;
          }
        }
      // Kind 2 pairs AES-CTR encryption with an HMAC over the result, in encrypt-then-authenticate
      // order.
      case 2:
        {
          AesCtrHmacAeadKey aesCtrHmacKey = (AesCtrHmacAeadKey) key;
          AesCtrHmacAeadParameters parameters = aesCtrHmacKey.parameters;
          AesCtrCipher aesCtr = new AesCtrCipher(((Bytes) aesCtrHmacKey.aesKeyBytes.value).toByteArray(), parameters.ivSize);
          // The algorithm name is "HMAC" followed by the hash type's string form; for example, a
          // hash type printing as SHA256 gives "HMACSHA256".
          String algorithm = "HMAC" + parameters.hashType;
          byte[] hmacKey = ((Bytes) aesCtrHmacKey.hmacKeyBytes.value).toByteArray();
          // The key spec is tagged only "HMAC", and the exact algorithm reaches PrfHmac
          // separately.
          SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKey, "HMAC");
          PrfHmac prfHmac = new PrfHmac(algorithm, secretKeySpec);
          int tagSize = parameters.tagSize;
          // One tag size sets both the MAC truncation and the tag length the wrapper uses, and the
          // key's output prefix is passed along too.
          return new EncryptThenAuthenticate(aesCtr, new PrfMac(prfHmac, tagSize), tagSize, aesCtrHmacKey.outputPrefix.toByteArray());
        }
      // Kind 3 builds AES-EAX.
      case 3:
        {
          AesEaxKey eaxKey = (AesEaxKey) key;
          // Touching the constant initialises its class first.
          FipsCompatibility fipsCompatibility = AesEaxJce.FIPS;
          // Building is refused, with a FIPS-mode message, when this compatibility check fails.
          if (!FipsUtil.isCompatible(1)) {
            ErrorHelper.throwMessage("Can not use AES-EAX in FIPS-mode.");
            return null;
          }
          AesEaxParameters parameters = eaxKey.parameters;
          // Only 16-byte tags pass; for example, a tag size of 12 fails with "not 12".
          if (parameters.tagSize != 16) {
            throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + parameters.tagSize);
          }
          byte[] keyBytes = ((Bytes) eaxKey.keyBytes.value).toByteArray();
          int ivSize = parameters.ivSize;
          byte[] prefix = eaxKey.outputPrefix.toByteArray();
          // The arguments go in the order IV size, key bytes, then prefix.
          return new AesEaxJce(ivSize, keyBytes, prefix);
        }
      // Kind 4 builds AES-GCM.
      case 4:
        {
          AesGcmKey gcmKey = (AesGcmKey) key;
          AesGcmParameters parameters = gcmKey.parameters;
          int ivSize = parameters.ivSize;
          int tagSize = parameters.tagSize;
          // Only a 12-byte IV is accepted; for example, an IV size of 16 fails with "Expected IV
          // Size 12, got 16".
          if (ivSize != 12) {
            throw new GeneralSecurityException("Expected IV Size 12, got " + gcmKey.parameters.ivSize);
          }
          if (tagSize != 16) {
            throw new GeneralSecurityException("Expected tag Size 16, got " + tagSize);
          }
          // This PrefixedAead constructor takes the raw key bytes and the prefix object itself,
          // not its byte array.
          return new PrefixedAead(((Bytes) gcmKey.keyBytes.value).toByteArray(), gcmKey.outputPrefix);
        }
      // Kind 5 builds AES-GCM-SIV.
      case 5:
        {
          AesGcmSivKey sivKey = (AesGcmSivKey) key;
          // Touching the constants initialises their classes first.
          FipsCompatibility fipsCompatibility = AesGcmSivConfig.FIPS;
          CipherSupplier cipherSupplier = new CipherSupplier(16);
          byte[] constantBytes = AesGcmSiv.CONSTANT_BYTES;
          // Support is checked on the supplier returned by current(), not on the one just created;
          // the new one is what the primitive receives.
          if (AesGcmSiv.isSupported(CipherSupplier.current())) {
            return new AesGcmSiv(((Bytes) sivKey.keyBytes.value).toByteArray(), sivKey.outputPrefix.toByteArray(), cipherSupplier);
          }
          ErrorThrower.throwMessage("Cipher does not implement AES GCM SIV.");
          return null;
        }
      // Kind 6 builds ChaCha20-Poly1305.
      case 6:
        {
          ChaCha20Poly1305Key chaChaKey = (ChaCha20Poly1305Key) key;
          try {
            // This call only probes whether a JCE cipher can be obtained, and its result is
            // discarded.
            ChaCha20Poly1305Jce.getCipher();
          } catch (GeneralSecurityException e) {
            // No JCE cipher available: fall back to the built-in implementation.
            return new PrefixedAead(3, ((Bytes) chaChaKey.keyBytes.value).toByteArray(), chaChaKey.outputPrefix.toByteArray());
          }
          // The cipher is fetched a second time; if that fetch fails now, the exception propagates
          // and no fallback is used.
          Cipher cipher = ChaCha20Poly1305Jce.getCipher();
          byte[] keyBytes = ((Bytes) chaChaKey.keyBytes.value).toByteArray();
          byte[] prefix = chaChaKey.outputPrefix.toByteArray();
          // The provider of the cipher actually found is handed on, so the primitive is tied to
          // that same provider.
          Provider provider = cipher.getProvider();
          return new ChaCha20Poly1305Jce(keyBytes, prefix, provider);
        }
      // Kind 7 wraps a remote KMS AEAD.
      case 7:
        {
          LegacyKmsAeadKey kmsKey = (LegacyKmsAeadKey) key;
          // The URI is validated before any client lookup happens.
          KmsUris.validate(kmsKey.parameters.keyUri);
          RemoteAead remoteAead = KmsClients.getAead(kmsKey.parameters.keyUri);
          return new PrefixedAead(remoteAead, kmsKey.outputPrefix.toByteArray());
        }
      // Kind 9 builds envelope encryption: a remote AEAD for the key-encryption key, plus a
      // template for data keys.
      case 9:
        {
          LegacyKmsEnvelopeAeadKey envelopeKey = (LegacyKmsEnvelopeAeadKey) key;
          LegacyKmsEnvelopeAeadParameters parameters = envelopeKey.parameters;
          String kekUri = parameters.kekUri;
          AeadParameters dekParameters = parameters.dekParameters;
          KmsUris.validate(kekUri);
          RemoteAead remoteAead = KmsClients.getAead(kekUri);
          // Touching the constant initialises its class first.
          byte[] constantBytes = KmsEnvelopeAead.CONSTANT_BYTES;
          KeyTemplate dekTemplate;
          try {
            // The data-key parameters are serialized, then parsed back as a KeyTemplate, which the
            // envelope AEAD takes.
            dekTemplate = KeyTemplate.parseFrom(ParametersFormat.serialize(dekParameters), ExtensionRegistryLite.getEmptyRegistry());
          } catch (InvalidProtocolBufferException e) {
            // A decode failure is rewrapped, so the method's callers only need to handle
            // GeneralSecurityException.
            throw new GeneralSecurityException(e);
          }
          KmsEnvelopeAead envelopeAead = new KmsEnvelopeAead(dekTemplate, remoteAead);
          return new PrefixedAead(envelopeAead, envelopeKey.outputPrefix.toByteArray());
        }
      // Kind 19 builds XAES-GCM.
      case 19:
        {
          XAesGcmKey xAesGcmKey = (XAesGcmKey) key;
          int saltSize = xAesGcmKey.parameters.saltSize;
          // Salt sizes from 8 to 12 inclusive pass; for example, 12 is accepted, while 7 and 13
          // reach "invalid salt size".
          if (saltSize >= 8 && saltSize <= 12) {
            return new XAesGcm(((Bytes) xAesGcmKey.keyBytes.value).toByteArray(), xAesGcmKey.outputPrefix, xAesGcmKey.parameters.saltSize);
          }
          ErrorHelper.throwMessage("invalid salt size");
          return null;
        }
      // Every other kind builds XChaCha20-Poly1305, using the same probe-then-fallback steps as
      // kind 6 but with 4 as the fallback's first argument.
      default:
        {
          XChaCha20Poly1305Key xChaChaKey = (XChaCha20Poly1305Key) key;
          try {
            ChaCha20Poly1305Jce.getCipher();
          } catch (GeneralSecurityException e) {
            // No JCE cipher available: fall back to the built-in implementation.
            return new PrefixedAead(4, ((Bytes) xChaChaKey.keyBytes.value).toByteArray(), xChaChaKey.outputPrefix.toByteArray());
          }
          // As in kind 6, the cipher is fetched again after the probe, and a failure here
          // propagates.
          Cipher cipher = ChaCha20Poly1305Jce.getCipher();
          byte[] keyBytes = ((Bytes) xChaChaKey.keyBytes.value).toByteArray();
          byte[] prefix = xChaChaKey.outputPrefix.toByteArray();
          Provider provider = cipher.getProvider();
          return new XChaCha20Poly1305Jce(keyBytes, prefix, provider);
        }
    }
  }

  @Override
  public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
    switch (kind) {
      // Kind 11 reads KMS AEAD parameters back from a key template.
      case 11:
        {
          KeyTemplate template = serialization.keyTemplate;
          // The offending type URL is appended to the error message, which helps when tracing a
          // mismatch.
          if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            com.stripe.android.ThrowHelpers.throwIllegalArgument(template.getTypeUrl(), "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ");
            return null;
          }
          KmsAeadKeyFormat format;
          try {
            // Decode failures become GeneralSecurityException with the protobuf error kept as
            // cause.
            format = KmsAeadKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
          } catch (InvalidProtocolBufferException e) {
            throwGeneralSecurityWithCause("Parsing KmsAeadKeyFormat failed: ", e);
            return null;
          }
          String keyUri = format.getKeyUri();
          // As in parseKey, the variant comes from the template's output prefix type, not from the
          // format bytes.
          LegacyKmsAeadVariant variant = LegacyKmsAeadVariants.fromOutputPrefixType(template.getOutputPrefixType());
          return new LegacyKmsAeadParameters(keyUri, variant);
        }
      // Every other kind reads envelope parameters, with the same URL check and decode steps.
      default:
        {
          KeyTemplate template = serialization.keyTemplate;
          if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            com.stripe.android.ThrowHelpers.throwIllegalArgument(template.getTypeUrl(), "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ");
            return null;
          }
          KmsEnvelopeAeadKeyFormat format;
          try {
            format = KmsEnvelopeAeadKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
          } catch (InvalidProtocolBufferException e) {
            throwGeneralSecurityWithCause("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
            return null;
          }
          return LegacyKmsEnvelopeAeadProtoConverter.fromProto(format, template.getOutputPrefixType());
        }
    }
  }

  /**
   * Ignores kind entirely: it logs under a fixed tag with the exception attached and does not
   * rethrow.
   */
  @Override
  public void onFailure(Exception e) {
    Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
  }

  @Override
  public ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException {
    switch (kind) {
      // Kind 12 nests a format message holding the key URI inside a KmsAeadKey proto.
      case 12:
        {
          LegacyKmsAeadKey kmsKey = (LegacyKmsAeadKey) key;
          MessageBuilder keyBuilder = KmsAeadKey.newBuilder();
          MessageBuilder formatBuilder = KmsAeadKeyFormat.newBuilder();
          String keyUri = kmsKey.parameters.keyUri;
          // As above, copyOnWrite must come before the direct write into the builder's instance.
          formatBuilder.copyOnWrite();
          KmsAeadKeyFormat.setKeyUri((KmsAeadKeyFormat) formatBuilder.instance, keyUri);
          KmsAeadKeyFormat format = (KmsAeadKeyFormat) formatBuilder.build();
          // The key builder needs its own copyOnWrite before its params are set.
          keyBuilder.copyOnWrite();
          KmsAeadKey.setParams((KmsAeadKey) keyBuilder.instance, format);
          ByteString value = ((KmsAeadKey) keyBuilder.build()).toByteString();
          OutputPrefixType outputPrefixType = LegacyKmsAeadVariants.toOutputPrefixType(kmsKey.parameters.variant);
          Integer idRequirement = kmsKey.idRequirement;
          // The material type is REMOTE; the value carries only the key URI, with no secret bytes,
          // and the id requirement is passed through.
          return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", value, KeyMaterialType.REMOTE, outputPrefixType, idRequirement);
        }
      // Every other kind serializes an envelope key, nesting the converter's format proto inside a
      // KmsEnvelopeAeadKey the same way.
      default:
        {
          LegacyKmsEnvelopeAeadKey envelopeKey = (LegacyKmsEnvelopeAeadKey) key;
          MessageBuilder keyBuilder = KmsEnvelopeAeadKey.newBuilder();
          KmsEnvelopeAeadKeyFormat format = LegacyKmsEnvelopeAeadProtoConverter.toProto(envelopeKey.parameters);
          keyBuilder.copyOnWrite();
          KmsEnvelopeAeadKey.setParams((KmsEnvelopeAeadKey) keyBuilder.instance, format);
          ByteString value = ((KmsEnvelopeAeadKey) keyBuilder.build()).toByteString();
          OutputPrefixType outputPrefixType = LegacyKmsEnvelopeAeadProtoConverter.toOutputPrefixType(envelopeKey.parameters.variant);
          Integer idRequirement = envelopeKey.idRequirement;
          // As in kind 12, the value holds only parameters, so the material type is REMOTE.
          return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", value, KeyMaterialType.REMOTE, outputPrefixType, idRequirement);
        }
    }
  }
}
