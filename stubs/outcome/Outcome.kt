// Stand-in for the language runtime's result wrapper and unit value.
package outcome

class Outcome(@JvmField val value: Any?)

object UnitValue { @JvmField val instance: Unit = Unit }
