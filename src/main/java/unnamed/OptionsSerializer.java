/*
 * Converts ScreenOptions to and from a two-element structure whose elements are both optional and
 * nullable. The static block builds one descriptor whose element order fixes the indices used
 * everywhere: 0 for full_width_content, 1 for vertical_alignment. Both deserialize and serialize
 * read the alignment serializer from slot 1 of ScreenOptions.childSerializers.
 */
package unnamed;

import builtins.BuiltinSerializersKt;
import descriptors.SerialDescriptor;
import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;
import id.Errors;
import internal.BooleanSerializer;
import internal.GeneratedSerializer;
import internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import serialization.DeserializationStrategy;
import serialization.KSerializer;
import serialization.SerializationStrategy;

public final class OptionsSerializer implements GeneratedSerializer {
    public static final OptionsSerializer INSTANCE = new OptionsSerializer();
    /**
     * Built once in the static block and returned by getDescriptor for every call.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The element count 2 must match the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("FinancialConnectionsGenericInfoScreen.Options", INSTANCE, 2);
        // The true flag marks the element optional, so input may omit it.
        generatedDescriptor.addElement("full_width_content", true);
        generatedDescriptor.addElement("vertical_alignment", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = ScreenOptions.childSerializers;
        // Both element serializers are wrapped as nullable, matching the nullable fields of
        // ScreenOptions.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) serializers[1].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ScreenOptions.childSerializers;
        Object alignment = null;
        boolean reading = true;
        // Bitmask of elements actually read: bit 1 for index 0, bit 2 for index 1; for example,
        // input holding only vertical_alignment gives 2, which the ScreenOptions constructor
        // receives.
        int seenFields = 0;
        Object fullWidth = null;
        while (reading) {
            // An index of -1 means the decoder has no more elements, which ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed in as the previous value for this element.
                fullWidth = composite.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, fullWidth);
                seenFields |= 1;
            } else if (index == 1) {
                alignment = composite.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializers[1].getValue(), alignment);
                seenFields |= 2;
            } else {
                // Any index other than 0 or 1 is reported here; the null return is reached only if
                // this call returns.
                Errors.unknownIndex(index);
                return null;
            }
        }
        // Closes the structure opened by beginStructure, once every element has been read.
        composite.endStructure(serialDescriptor);
        // Elements never read stay null and their bits stay clear in seenFields.
        return new ScreenOptions(seenFields, (Boolean) fullWidth, (VerticalAlignment) alignment);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ScreenOptions options = (ScreenOptions) obj;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Slot 1 holds the alignment serializer, the same one deserialize uses.
        Lazy[] serializers = ScreenOptions.childSerializers;
        // A null value is written only when composite.shouldEncodeElementDefault allows it. A
        // non-null value is always written.
        if (composite.shouldEncodeElementDefault(serialDescriptor) || options.fullWidthContent != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, options.fullWidthContent);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor) || options.verticalAlignment != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, (SerializationStrategy) serializers[1].getValue(), options.verticalAlignment);
        }
        // Closes the structure after both optional elements have been considered.
        composite.endStructure(serialDescriptor);
    }
}
