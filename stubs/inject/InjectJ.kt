// Stand-in for the injection library's instance source.
package inject

fun interface InstanceSource { fun get(): Any? }
