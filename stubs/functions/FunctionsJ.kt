// Stand-in for the language runtime's one-argument function type.
package functions

fun interface Callback1 { fun invoke(value: Any?) }
