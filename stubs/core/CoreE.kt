// Stand-in for the service SDK's default app and its component registry.
package core

class DefaultApp {
    @JvmField val components = HashMap<Class<*>, Any?>()
    fun get(type: Class<*>) = components[type]
    companion object {
        private val instance = DefaultApp()
        @JvmStatic fun getInstance() = instance
    }
}
