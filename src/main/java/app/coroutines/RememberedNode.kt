/*
 * Provides one shared mutable value and two classes that have no members of their own.
 */
package app.coroutines

/** The value the remembered node depends on: a new value makes the next composition build a new node. */
object LocalHolder {
    @JvmStatic var current: Any? = null
}

/** Captured by the composable that remembers a [RememberedNode]. */
class ModifierFactory

/** A node kept across compositions until [LocalHolder.current] changes. */
class RememberedNode
