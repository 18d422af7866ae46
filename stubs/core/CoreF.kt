// Stand-in for the language runtime's Unit result and a suspending call's continuation.
package core

class Done private constructor() { companion object { @JvmField val INSTANCE = Done() } }

interface Outcome
