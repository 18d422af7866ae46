// Stand-in for the serialization library's descriptor builder.
package descriptors

class DescriptorBuilder {
    @JvmField var annotations: List<Any?> = emptyList()
}
