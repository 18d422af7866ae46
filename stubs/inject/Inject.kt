// Stand-in for the injection library's provider (the same type as InstanceSource); the injection library's instance source.
package inject

typealias ValueProvider = InstanceSource

fun interface InstanceSource { fun get(): Any? }
