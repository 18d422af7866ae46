/*
 * Exercises LegacyTinkKeySerializer, whose integer kind picks the operation or key type it
 * handles, across Tink's legacy KMS key formats and its AEAD key types. One group of tests
 * serializes parameters and keys to proto form and parses them back, checking type URL, prefix
 * type, key-material type, version and id. Another builds a working Aead from each key type and
 * proves it by a round trip. A third checks the error messages for bad sizes, FIPS mode, unknown
 * prefixes and unusable keys, and for the static helpers that join message parts.
 */
package crypto.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import aead.*;
import bytes.Bytes;
import bytes.SecretBytes;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import proto.KeyMaterialType;
import proto.KeyTemplate;
import proto.KeyTemplateBuilder;
import proto.OutputPrefixType;
import serialization.LegacyProtoKey;
import serialization.ProtoKeySerialization;
import serialization.ProtoParametersSerialization;
import tinkapi.Aead;
import v1.Key;

public class LegacyTinkKeySerializerTest {
  /**
   * Type URLs of the two legacy KMS key protos, used to build templates and key serializations by
   * hand.
   */
  private static final String KMS = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
  private static final String ENVELOPE = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  /**
   * Output prefix of a TINK key with id 42: version byte 1, then the id as four big-endian bytes.
   */
  private static final byte[] PREFIX = {1, 0, 0, 0, 42};

  /**
   * Fills every byte with the size itself, so a 16-byte and a 32-byte secret differ in content as
   * well as length.
   */
  private static SecretBytes secret(int size) {
    byte[] key = new byte[size];
    Arrays.fill(key, (byte) size);
    return new SecretBytes(new Bytes(key));
  }

  /**
   * A new serializer for each call, with the kind matched to the key type passed in.
   */
  private static Object construct(int kind, Key key) throws GeneralSecurityException {
    return new LegacyTinkKeySerializer(kind).constructPrimitive(key);
  }

  /**
   * Returns the thrown message so that callers can either compare it or only require the throw.
   */
  private static <T extends Throwable> String fails(Class<T> type, ThrowingRunnable run) {
    return assertThrows(type, run).getMessage();
  }

  /**
   * A template that carries only the type URL, enough to reach the type check in parseParameters.
   */
  private static ProtoParametersSerialization template(String typeUrl) {
    KeyTemplateBuilder builder = KeyTemplate.newBuilder();
    builder.setTypeUrl(typeUrl);
    return ProtoParametersSerialization.create((KeyTemplate) builder.build());
  }

  /**
   * Re-encodes the key proto with a changed version field and keeps the other fields, the
   * key-material type, the prefix type and the id, so only the version check can fail.
   */
  private static ProtoKeySerialization withVersion(ProtoKeySerialization s, String typeUrl, int version) throws Exception {
    ByteString value = typeUrl.equals(KMS)
        ? com.google.crypto.tink.proto.KmsAeadKey.parseFrom(s.value).toBuilder().setVersion(version).build().toByteString()
        : com.google.crypto.tink.proto.KmsEnvelopeAeadKey.parseFrom(s.value).toBuilder().setVersion(version).build().toByteString();
    return ProtoKeySerialization.create(typeUrl, value, s.keyMaterialType, s.outputPrefixType, s.idRequirement);
  }

  /**
   * Encrypts with associated data, checks that the ciphertext starts with the expected prefix, and
   * decrypts it back. It then flips one bit of the final byte, so the authentication check must
   * reject the ciphertext.
   */
  private static void roundTrip(Object primitive, byte[] prefix) throws Exception {
    Aead aead = (Aead) primitive;
    byte[] aad = {7, 7};
    byte[] ciphertext = aead.encrypt("secret".getBytes(), aad);
    assertArrayEquals(prefix, Arrays.copyOf(ciphertext, prefix.length));
    assertArrayEquals("secret".getBytes(), aead.decrypt(ciphertext, aad));
    ciphertext[ciphertext.length - 1] ^= 1;
    assertThrows(GeneralSecurityException.class, () -> aead.decrypt(ciphertext, aad));
  }

  /**
   * Data-key parameters for the envelope tests: AES-GCM with a 16-byte key, a 12-byte IV, a
   * 16-byte tag and no prefix.
   */
  private static AeadParameters dek() throws GeneralSecurityException {
    return new AeadParameters(com.google.crypto.tink.aead.AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12)
        .setTagSizeBytes(16).setVariant(com.google.crypto.tink.aead.AesGcmParameters.Variant.NO_PREFIX).build());
  }

  @Test
  public void kmsAeadParametersAndKeysBothWays() throws Exception {
    LegacyKmsAeadParameters params = new LegacyKmsAeadParameters("android-keystore://d1", LegacyKmsAeadVariant.TINK);
    // Kinds 10 to 13 serialize parameters, parse parameters, serialize a key and parse a key; the
    // TINK variant maps to the TINK output prefix.
    ProtoParametersSerialization template = new LegacyTinkKeySerializer(10).serializeParameters(params);
    assertEquals(OutputPrefixType.TINK, template.keyTemplate.getOutputPrefixType());
    assertEquals(params, new LegacyTinkKeySerializer(11).parseParameters(template));

    // A KMS key holds no key bytes, so its material type is REMOTE, and the id 7 survives the
    // round trip.
    ProtoKeySerialization serialized = new LegacyTinkKeySerializer(12).serializeKey(LegacyKmsAeadKey.create(params, 7));
    assertEquals(KeyMaterialType.REMOTE, serialized.keyMaterialType);
    LegacyKmsAeadKey parsed = (LegacyKmsAeadKey) new LegacyTinkKeySerializer(13).parseKey(serialized);
    assertEquals(params, parsed.parameters);
    assertEquals(Integer.valueOf(7), parsed.idRequirement);

    // Parsing an envelope template where a KMS template is expected fails with a message ending in
    // the offending type URL.
    assertTrue(fails(IllegalArgumentException.class, () -> new LegacyTinkKeySerializer(11).parseParameters(template(ENVELOPE))).endsWith(": " + ENVELOPE));
    ProtoKeySerialization wrongUrl = ProtoKeySerialization.create(ENVELOPE, serialized.value, KeyMaterialType.REMOTE, OutputPrefixType.TINK, 7);
    fails(IllegalArgumentException.class, () -> new LegacyTinkKeySerializer(13).parseKey(wrongUrl));
    // Only version 0 is accepted, so the same key re-encoded as version 1 is rejected.
    ProtoKeySerialization version1 = withVersion(serialized, KMS, 1);
    assertTrue(fails(GeneralSecurityException.class, () -> new LegacyTinkKeySerializer(13).parseKey(version1))
        .startsWith("KmsAeadKey are only accepted with version 0, got "));
  }

  @Test
  public void kmsEnvelopeParametersAndKeysBothWays() throws Exception {
    LegacyKmsEnvelopeAeadParameters params = new LegacyKmsEnvelopeAeadParameters("android-keystore://d2", dek(), LegacyKmsAeadVariant.NO_PREFIX);
    // Kind 0 handles all four operations for envelope keys.
    ProtoParametersSerialization template = new LegacyTinkKeySerializer(0).serializeParameters(params);
    assertEquals(ENVELOPE, template.keyTemplate.getTypeUrl());
    assertEquals(params, new LegacyTinkKeySerializer(0).parseParameters(template));

    // The NO_PREFIX variant maps to RAW output, so the key takes no id and parses back with a null
    // id.
    ProtoKeySerialization serialized = new LegacyTinkKeySerializer(0).serializeKey(LegacyKmsEnvelopeAeadKey.create(params, null));
    assertEquals(OutputPrefixType.RAW, serialized.outputPrefixType);
    LegacyKmsEnvelopeAeadKey parsed = (LegacyKmsEnvelopeAeadKey) new LegacyTinkKeySerializer(0).parseKey(serialized);
    assertEquals(params, parsed.parameters);
    assertNull(parsed.idRequirement);

    // Each parser rejects the type URL of the other KMS format.
    fails(IllegalArgumentException.class, () -> new LegacyTinkKeySerializer(0).parseParameters(template(KMS)));
    ProtoKeySerialization wrongUrl = ProtoKeySerialization.create(KMS, serialized.value, KeyMaterialType.REMOTE, OutputPrefixType.RAW, null);
    fails(IllegalArgumentException.class, () -> new LegacyTinkKeySerializer(0).parseKey(wrongUrl));
    ProtoKeySerialization version2 = withVersion(serialized, ENVELOPE, 2);
    assertTrue(fails(GeneralSecurityException.class, () -> new LegacyTinkKeySerializer(0).parseKey(version2))
        .startsWith("KmsEnvelopeAeadKeys are only accepted with version 0, got "));
  }

  @Test
  public void everyKeyTypeGivesAWorkingAead() throws Exception {
    Bytes prefix = new Bytes(PREFIX);
    // Proto form of an AES-GCM key with sixteen zero bytes, fed to the generic proto-key path of
    // kind 1.
    ByteString gcmKey = com.google.crypto.tink.proto.AesGcmKey.newBuilder()
        .setKeyValue(ByteString.copyFrom(new byte[16])).build().toByteString();
    // Expected prefixes for id 42 under TINK, LEGACY, RAW and CRUNCHY: LEGACY and CRUNCHY lead
    // with 0 instead of 1, and RAW adds nothing.
    byte[][] prefixes = {PREFIX, {0, 0, 0, 0, 42}, {}, {0, 0, 0, 0, 42}};
    OutputPrefixType[] types = {OutputPrefixType.TINK, OutputPrefixType.LEGACY, OutputPrefixType.RAW, OutputPrefixType.CRUNCHY};
    for (int i = 0; i < types.length; i++) {
      roundTrip(construct(1, new LegacyProtoKey(ProtoKeySerialization.create(
          "type.googleapis.com/google.crypto.tink.AesGcmKey", gcmKey, KeyMaterialType.SYMMETRIC, types[i], 42))), prefixes[i]);
    }
    // Kinds 2 to 9 and 19 each build from their own key class; every key except the envelope key
    // carries the TINK prefix for id 42.
    roundTrip(construct(2, new AesCtrHmacAeadKey(new AesCtrHmacAeadParameters(16, "SHA256", 16), secret(16), secret(32), prefix)), PREFIX);
    roundTrip(construct(3, new AesEaxKey(new AesEaxParameters(16, 16), secret(16), prefix)), PREFIX);
    roundTrip(construct(4, new AesGcmKey(new AesGcmParameters(12, 16), secret(32), prefix)), PREFIX);
    roundTrip(construct(5, new AesGcmSivKey(secret(32), prefix)), PREFIX);
    roundTrip(construct(6, new ChaCha20Poly1305Key(secret(32), prefix)), PREFIX);
    roundTrip(construct(7, LegacyKmsAeadKey.create(new LegacyKmsAeadParameters("android-keystore://d3", LegacyKmsAeadVariant.TINK), 42)), PREFIX);
    // The envelope key uses NO_PREFIX, so its ciphertext starts with no prefix bytes at all.
    roundTrip(construct(9, LegacyKmsEnvelopeAeadKey.create(
        new LegacyKmsEnvelopeAeadParameters("android-keystore://d3", dek(), LegacyKmsAeadVariant.NO_PREFIX), null)), new byte[0]);
    roundTrip(construct(19, new XAesGcmKey(new XAesGcmParameters(12), secret(32), prefix)), PREFIX);
    roundTrip(construct(8, new XChaCha20Poly1305Key(secret(32), prefix)), PREFIX);
  }

  @Test
  public void sizeFipsPrefixAndKmsChecksReject() throws Exception {
    Bytes prefix = new Bytes(PREFIX);
    ByteString gcmKey = com.google.crypto.tink.proto.AesGcmKey.newBuilder()
        .setKeyValue(ByteString.copyFrom(new byte[16])).build().toByteString();
    // UNKNOWN_PREFIX has no mapping to prefix bytes, so building the primitive fails.
    assertEquals("unknown output prefix type UNKNOWN_PREFIX", fails(GeneralSecurityException.class, () -> construct(1, new LegacyProtoKey(
        ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesGcmKey", gcmKey, KeyMaterialType.SYMMETRIC, OutputPrefixType.UNKNOWN_PREFIX, 1)))));
    // AES-EAX is built only with a 16-byte tag.
    assertEquals("AesEaxJce only supports 16 byte tag size, not 12",
        fails(GeneralSecurityException.class, () -> construct(3, new AesEaxKey(new AesEaxParameters(16, 12), secret(16), prefix))));
    // The FIPS-only flag is a private static AtomicBoolean set through reflection; the finally
    // block clears it so that later code runs unrestricted.
    Field fipsOnly = TinkFipsUtil.class.getDeclaredField("isRestrictedToFips");
    fipsOnly.setAccessible(true);
    ((AtomicBoolean) fipsOnly.get(null)).set(true);
    try {
      assertEquals("Can not use AES-EAX in FIPS-mode.",
          fails(GeneralSecurityException.class, () -> construct(3, new AesEaxKey(new AesEaxParameters(16, 16), secret(16), prefix))));
    } finally {
      TinkFipsUtil.unsetFipsRestricted();
    }
    // The first AesGcmParameters argument is the IV size and the second is the tag size. An IV of
    // 16 fails first; with the IV at 12, a 12-byte tag fails next.
    assertEquals("Expected IV Size 12, got 16",
        fails(GeneralSecurityException.class, () -> construct(4, new AesGcmKey(new AesGcmParameters(16, 12), secret(16), prefix))));
    assertEquals("Expected tag Size 16, got 12",
        fails(GeneralSecurityException.class, () -> construct(4, new AesGcmKey(new AesGcmParameters(12, 12), secret(16), prefix))));
    // Salt sizes 7 and 13 both fail, while 12 works in the round-trip test.
    for (int salt : new int[] {7, 13}) {
      assertEquals("invalid salt size",
          fails(GeneralSecurityException.class, () -> construct(19, new XAesGcmKey(new XAesGcmParameters(salt), secret(32), prefix))));
    }
    // A KMS key whose URI uses a different scheme from the keystore URIs above cannot be built
    // into a primitive.
    fails(GeneralSecurityException.class, () -> construct(7, LegacyKmsAeadKey.create(new LegacyKmsAeadParameters("gcp-kms://remote", LegacyKmsAeadVariant.NO_PREFIX), null)));
  }

  @Test
  public void throwHelpersBuildTheirMessages() {
    // Each helper joins its parts in a fixed order that can differ from the parameter order, and a
    // null part prints as null.
    Throwable cause = new Exception("cause");
    // The number comes after the text, so (7, size ) gives size 7.
    assertEquals("size 7", fails(IllegalArgumentException.class, () -> LegacyTinkKeySerializer.throwIllegalArgument(7, "size ")));
    assertEquals("tanull", fails(IllegalStateException.class, () -> LegacyTinkKeySerializer.throwIllegalStateWithCause("t", "a", null, cause)));
    // Here the last argument leads, so (t, b, p) gives ptb; throwIllegalStateFromParts likewise
    // puts p first to give pts.
    assertEquals("ptb", fails(GeneralSecurityException.class, () -> LegacyTinkKeySerializer.throwGeneralSecurity("t", "b", "p")));
    assertEquals("pt", fails(IllegalStateException.class, () -> LegacyTinkKeySerializer.throwIllegalStateMessage("t", "p")));
    assertEquals("bad size 5!", fails(IllegalArgumentException.class, () -> LegacyTinkKeySerializer.throwIllegalArgumentFormatted("bad size ", 5, "!")));
    assertEquals("pabc", fails(IllegalArgumentException.class, () -> LegacyTinkKeySerializer.throwIllegalArgumentMessage("p", "a", "b", "c")));
    assertEquals("pv", fails(RuntimeException.class, () -> LegacyTinkKeySerializer.throwRuntimeWithCause("p", "v", cause)));
    assertEquals("m", fails(GeneralSecurityException.class, () -> LegacyTinkKeySerializer.throwGeneralSecurityWithCause("m", cause)));
    // Given only a cause, RuntimeException takes the cause's toString as its message.
    assertEquals(cause.toString(), fails(RuntimeException.class, () -> LegacyTinkKeySerializer.throwRuntime(cause)));
    assertEquals("pts", fails(IllegalStateException.class, () -> LegacyTinkKeySerializer.throwIllegalStateFromParts("t", "s", "p")));
    assertEquals("abcnull", fails(IllegalStateException.class, () -> LegacyTinkKeySerializer.throwIllegalStateFormatted("a", "b", "c", null)));
  }
}
