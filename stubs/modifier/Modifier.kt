// Stand-in for the UI runtime's modifier and its empty companion; the UI modifiers: the empty modifier and the composed modifier holding its factory.
package modifier

interface UiModifier

class ModifierCompanion private constructor() : UiModifier {
    companion object { @JvmField val instance = ModifierCompanion() }
}

class BaseModifier private constructor() { companion object { @JvmField val INSTANCE: UiModifier = ModifierCompanion.instance } }

class ComposedModifier(@JvmField val base: UiModifier, @JvmField val factory: Any?) : UiModifier

object Composed { @JvmStatic fun composed(base: UiModifier, factory: Any?): UiModifier = ComposedModifier(base, factory) }
