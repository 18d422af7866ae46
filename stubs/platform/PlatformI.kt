// Stand-in for the UI platform: keyboard handle and node traverse keys.
package platform

class KeyboardHandle

object TraverseKeys {
    @JvmField val dataNodeKey = Any()
}
