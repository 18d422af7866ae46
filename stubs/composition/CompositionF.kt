// Stand-in for the UI runtime's composable lambda: holds its key and body.
package composition

class ComposableBlock(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)
