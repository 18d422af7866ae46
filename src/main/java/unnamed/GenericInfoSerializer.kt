/*
 * Serializes a screen header, a text body entry, a bullet item and an image as structures of
 * nullable elements. FieldsSerializer holds the shared encode and decode loops, and each object
 * supplies the element names, one child serializer per element, a fields function that flattens a
 * value into an array and a build function that rebuilds it. These four must agree in count and
 * order, because element index i pairs names[i], childSerializers()[i], fields(value)[i] and
 * fields[i] in build. SerializerProvider builds the alignment enum serializer once, lazily, and
 * the header and text entry share it.
 */
package unnamed

import builtins.nullable
import com.stripe.android.financialconnections.model.Image
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import id.Errors
import internal.EnumSerializer
import internal.GeneratedSerializer
import internal.PluginGeneratedSerialDescriptor
import internal.StringSerializer
import kotlin.LazyThreadSafetyMode.PUBLICATION
import serialization.KSerializer

/** Builds the enum serializers the screen model's lazy slots hold: 0 Alignment, 1 VerticalAlignment, 7 Size. */
class SerializerProvider(private val kind: Int) : () -> KSerializer<*> {
    /**
     * Any kind other than 0, 1 and 7 throws IllegalArgumentException, so a lazy slot must be given
     * one of those kinds.
     */
    override fun invoke(): KSerializer<*> = when (kind) {
        0 -> EnumSerializer("Alignment", Alignment.values())
        1 -> EnumSerializer("VerticalAlignment", VerticalAlignment.values())
        7 -> EnumSerializer("Size", Size.values())
        else -> throw IllegalArgumentException("No serializer of kind $kind")
    }
}

/**
 * PUBLICATION mode lets concurrent first reads each run the provider, but only one result is kept
 * and every reader gets that one.
 */
private val alignmentSerializer by lazy(PUBLICATION, SerializerProvider(0))

/** A model serializer whose elements are all optional and default to null. */
abstract class FieldsSerializer<T>(name: String, vararg names: String) : GeneratedSerializer<T> {
    // Elements are added in the order the names are given, so the element count equals the number
    // of names.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(name, this, names.size).apply { names.forEach { addElement(it, true) } }
    protected abstract fun fields(value: T): Array<Any?>
    protected abstract fun build(fields: Array<Any?>): T

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) {
        val composite = encoder.beginStructure(descriptor)
        val children = childSerializers()
        // An element is written when the format asks for defaults or when its value is non-null,
        // so null fields are usually left out of the output.
        fields(value).forEachIndexed { i, field ->
            if (composite.shouldEncodeElementDefault(descriptor) || field != null) composite.encodeNullableSerializableElement(descriptor, i, children[i] as KSerializer<Any?>, field)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        val children = childSerializers()
        // Every slot starts as null and stays null if the input omits that element, which is how
        // build receives absent fields.
        val values = arrayOfNulls<Any?>(descriptor.elementsCount)
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 means the structure has no more elements.
            if (index == -1) break
            // An index outside the element range goes to Errors.unknownIndex before any slot is
            // written.
            if (index !in values.indices) Errors.unknownIndex(index)
            // The slot's current value is passed as the previous value, so a repeated key is
            // decoded with the earlier result available.
            values[index] = composite.decodeNullableSerializableElement(descriptor, index, children[index], values[index])
        }
        composite.endStructure(descriptor)
        return build(values)
    }
}

private object ImageSerializer : FieldsSerializer<Image>("Image", "default") {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
    override fun fields(value: Image) = arrayOf<Any?>(value.url)
    /**
     * The single element, serialized under the name default, carries the image url.
     */
    override fun build(fields: Array<Any?>) = Image(fields[0] as String?)
}

/** The screen header's serializer. */
@Suppress("UNCHECKED_CAST")
object GenericInfoSerializer : FieldsSerializer<Header>("FinancialConnectionsGenericInfoScreen.Header", "title", "subtitle", "icon", "alignment") {
    /**
     * alignmentSerializer is untyped, so it is cast to a serializer of Alignment before it is made
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, ImageSerializer.nullable, (alignmentSerializer as KSerializer<Alignment>).nullable)
    override fun fields(value: Header) = arrayOf<Any?>(value.title, value.subtitle, value.icon, value.alignment)
    override fun build(fields: Array<Any?>) = Header(fields[0] as String?, fields[1] as String?, fields[2] as Image?, fields[3] as Alignment?)
}

/** The text body entry's serializer. */
object ModelSerializer : FieldsSerializer<TextEntry>("FinancialConnectionsGenericInfoScreen.Body.Text", "id", "text", "alignment", "size") {
    /**
     * Unlike alignment, size takes its serializer from the Size companion rather than from a lazy
     * slot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable,
        (alignmentSerializer as KSerializer<Alignment>).nullable, (Size.Companion.serializer() as KSerializer<Size>).nullable)
    override fun fields(value: TextEntry) = arrayOf<Any?>(value.id, value.text, value.alignment, value.size)
    override fun build(fields: Array<Any?>) = TextEntry(fields[0] as String?, fields[1] as String?, fields[2] as Alignment?, fields[3] as Size?)
}

/** The bullet item's serializer. */
object ItemSerializer : FieldsSerializer<BulletItem>("FinancialConnectionsGenericInfoScreen.Body.Bullets.BulletItem", "id", "icon", "title", "content") {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, ImageSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    override fun fields(value: BulletItem) = arrayOf<Any?>(value.id, value.icon, value.title, value.content)
    override fun build(fields: Array<Any?>) = BulletItem(fields[0] as String?, fields[1] as Image?, fields[2] as String?, fields[3] as String?)
}
