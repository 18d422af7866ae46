// Stand-in for the serialization library's descriptors: a name and named elements; the serialization library's descriptor builder.
package descriptors

interface SerialDescriptor {
    val serialName: String
    val elementsCount: Int
    fun getElementName(index: Int): String
    fun getElementIndex(name: String): Int
}

class DescriptorBuilder {
    @JvmField var annotations: List<Any?> = emptyList()
}
