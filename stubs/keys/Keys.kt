// Stand-in for the preferences store's key.
package keys

data class PreferenceKey(val name: String) : java.io.Serializable
