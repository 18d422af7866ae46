/*
 * Checks the options and text-entry serializers by encoding values into nested maps with the test
 * tree format and decoding those maps back. Also checks that each serializer holder returns the
 * same shared serializer instance.
 */
package unnamed

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import serialization.SerializationException

class SerializersTest {
    @Test
    fun optionsSerializerWritesSetFieldsAndReadsWithDefaults() {
        val options = ScreenOptions(true, VerticalAlignment.Centered)
        val tree = encodeTree(OptionsSerializer.INSTANCE, options)
        assertEquals(mapOf("full_width_content" to true, "vertical_alignment" to "Centered"), tree)
        assertEquals(options, OptionsSerializer.INSTANCE.deserialize(TreeDecoder(tree)))

        // A null field is left out unless defaults are encoded; an absent field keeps its default.
        val partial = ScreenOptions(null, VerticalAlignment.Default)
        assertEquals(mapOf("vertical_alignment" to "Default"), encodeTree(OptionsSerializer.INSTANCE, partial))
        // The third argument of encodeTree sets what shouldEncodeElementDefault answers, and the
        // serializer consults that before writing the null.
        assertEquals(mapOf("full_width_content" to null, "vertical_alignment" to "Default"), encodeTree(OptionsSerializer.INSTANCE, partial, true))
        assertEquals(partial, OptionsSerializer.INSTANCE.deserialize(TreeDecoder(mapOf("vertical_alignment" to "Default"))))
        // An absent vertical_alignment decodes as null, so null is the default of both fields.
        assertEquals(ScreenOptions(false, null), OptionsSerializer.INSTANCE.deserialize(TreeDecoder(mapOf("full_width_content" to false))))

        val error = assertThrows(SerializationException::class.java) {
            OptionsSerializer.INSTANCE.deserialize(TreeDecoder(mapOf("full_width_content" to true, "colour" to "red")))
        }
        // For a key it lacks, getElementIndex gives -3, which TreeDecoder passes on; the
        // serializer rejects that index instead of skipping the field.
        assertEquals("An unknown field for index -3", error.message)
    }

    @Test
    fun holdersGiveTheirSerializersAndSizeBuildsItsOnce() {
        val size = Size.Companion.serializer()
        // Repeated calls return one cached instance.
        assertSame(size, Size.Companion.serializer())
        assertEquals("Size", size.descriptor.serialName)
        assertSame(OptionsSerializer.INSTANCE, OptionsSerializerHolder().serializer())
        assertSame(GenericInfoSerializer, GenericInfoSerializerHolder().serializer())
        assertSame(ModelSerializer, SerializerHolder().serializer())
        assertSame(ItemSerializer, SerializerHolderK().serializer())
        assertSame(BodyEntrySerializer, BodyEntrySerializerHolder().serializer())

        // The text entry's serializer writes its size through Size's serializer.
        val text = TextEntry("t", "Hello", null, Size.Medium)
        val tree = encodeTree(ModelSerializer, text)
        // The null third field is omitted, and Size.Medium is written by its enum name.
        assertEquals(mapOf("id" to "t", "text" to "Hello", "size" to "Medium"), tree)
        assertEquals(text, ModelSerializer.deserialize(TreeDecoder(tree)))
    }
}
