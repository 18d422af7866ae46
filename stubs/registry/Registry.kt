// Stand-in for the preferences store's registry of active file paths.
package registry

object PathRegistry {
    @JvmField val lock = Any()
    @JvmField val entries = LinkedHashSet<String>()
}
