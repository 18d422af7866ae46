// Stand-in for the UI modifiers: the empty modifier and the composed modifier holding its factory.
package modifier

class BaseModifier private constructor() { companion object { @JvmField val INSTANCE: UiModifier = ModifierCompanion.instance } }

class ComposedModifier(@JvmField val base: UiModifier, @JvmField val factory: Any?) : UiModifier

object Composed { @JvmStatic fun composed(base: UiModifier, factory: Any?): UiModifier = ComposedModifier(base, factory) }
