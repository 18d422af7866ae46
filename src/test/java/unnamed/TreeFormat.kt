/*
 * Turns serializer output into nested maps and back for tests. The encoder writes each value into
 * a shared map under the current key, opening a fresh LinkedHashMap for each structure. The
 * decoder walks a map's entries, turns each key into an element index and wraps the entry's value
 * in a child decoder. encodeTree is the entry point for writing.
 */
package unnamed

import descriptors.SerialDescriptor
import encoding.CompositeDecoder
import encoding.CompositeEncoder
import encoding.Decoder
import encoding.Encoder
import serialization.DeserializationStrategy
import serialization.SerializationStrategy

/** A test format: structures become maps keyed by element name, enums their names. */
class TreeEncoder(private val out: MutableMap<String, Any?>, private val key: String, private val encodeDefaults: Boolean) : Encoder, CompositeEncoder {
    /**
     * The new map is stored under this encoder's key first; its elements are then written into it
     * through encodeNullableSerializableElement.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = TreeEncoder(LinkedHashMap<String, Any?>().also { out[key] = it }, "", encodeDefaults)
    override fun encodeBoolean(value: Boolean) { out[key] = value }
    override fun encodeString(value: String) { out[key] = value }
    override fun encodeEnum(descriptor: SerialDescriptor, index: Int) { out[key] = descriptor.getElementName(index) }
    override fun encodeNull() { out[key] = null }
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor) = encodeDefaults
    override fun <T> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        val element = TreeEncoder(out, descriptor.getElementName(index), encodeDefaults)
        // Each element gets an encoder that shares the map but is keyed by the element's name; a
        // null becomes an explicit null entry.
        if (value == null) element.encodeNull() else serializer.serialize(element, value)
    }
    override fun endStructure(descriptor: SerialDescriptor) {}
}

class TreeDecoder(private val value: Any?) : Decoder, CompositeDecoder {
    /**
     * This is null unless the value is a map, so decodeElementIndex needs a map.
     */
    private val entries = (value as? Map<*, *>)?.entries?.iterator()
    private var current: Any? = null
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = TreeDecoder(value)
    /**
     * Entries come in the map's own order; -1 ends the structure, and the entry's value is kept
     * for the element decode that follows.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (!entries!!.hasNext()) return -1
        val next = entries.next()
        current = next.value
        return descriptor.getElementIndex(next.key as String)
    }
    override fun <T> decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T? =
        TreeDecoder(current).let { if (it.decodeNotNullMark()) deserializer.deserialize(it) else it.decodeNull() }
    override fun decodeBoolean() = value as Boolean
    override fun decodeString() = value as String
    override fun decodeEnum(descriptor: SerialDescriptor) = descriptor.getElementIndex(value as String)
    override fun decodeNotNullMark() = value != null
    override fun decodeNull(): Nothing? = null
    override fun endStructure(descriptor: SerialDescriptor) {}
}

/**
 * The top-level structure lands under the key "" of a scratch map, and that entry is returned;
 * ScreenOptions, for example, gives its map of two entries.
 */
fun <T> encodeTree(serializer: SerializationStrategy<T>, value: T, encodeDefaults: Boolean = false): Any? =
    HashMap<String, Any?>().also { serializer.serialize(TreeEncoder(it, "", encodeDefaults), value) }[""]
