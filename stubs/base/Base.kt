// Stand-in for the Kotlin runtime's Unit value.
package base

object UnitResult
