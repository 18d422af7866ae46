// Stand-in for the UI runtime's effect scope and its state holder (the program's MutableState).
package runtime

class EffectScope

typealias StateHolder = app.coroutines2.MutableState
