// Stand-in for the service SDK's default app and its component registry; the language runtime's Unit result and a suspending call's continuation.
package core

class DefaultApp {
    @JvmField val components = HashMap<Class<*>, Any?>()
    fun get(type: Class<*>) = components[type]
    companion object {
        private val instance = DefaultApp()
        @JvmStatic fun getInstance() = instance
    }
}

class Done private constructor() { companion object { @JvmField val INSTANCE = Done() } }

interface Outcome
