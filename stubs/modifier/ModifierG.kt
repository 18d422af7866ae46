// Stand-in for the UI runtime's modifier and its empty companion.
package modifier

interface UiModifier

class ModifierCompanion private constructor() : UiModifier {
    companion object { @JvmField val instance = ModifierCompanion() }
}
