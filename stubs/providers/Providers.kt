// Stand-in for the injection library's value provider.
package providers

fun interface ValueProvider { fun get(): Any? }
