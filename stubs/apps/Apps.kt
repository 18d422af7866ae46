// Stand-in for Firebase's app registry (one app per name).
package apps

class App(@JvmField val name: String?)

object AppRegistry {
    private val apps = HashMap<String?, App>()
    /**
     * Creates an app for an unknown name, where FirebaseApp.getInstance(name) throws
     * IllegalStateException.
     */
    @JvmStatic fun byName(name: String?): App = apps.getOrPut(name) { App(name) }
}
