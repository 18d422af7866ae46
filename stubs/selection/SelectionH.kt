// Stand-in for the UI text-field selection constants.
package selection

object SelectionConstants { @JvmField val DEFAULT = Any() }

object SelectionDefaults { @JvmField val SPEC = Any() }
