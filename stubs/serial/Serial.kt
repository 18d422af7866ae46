// Stand-in for the serialization library's descriptor source.
package serial

class DescriptorSource(@JvmField val annotations: List<Any?>)
