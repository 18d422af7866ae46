// Stand-in for the runtime's value slot and value source.
package slots

class Slot(@JvmField var value: Any?)
fun interface Source { fun read(): Any? }
