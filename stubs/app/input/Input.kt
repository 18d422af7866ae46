// Stand-in for a UI callback taking no argument.
package app.input

fun interface ActionCallback { fun invoke(): Any? }
