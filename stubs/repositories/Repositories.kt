// Stand-in for a repository over the preferences store.
package repositories

class PreferencesRepository(@JvmField val dataStore: storage.PersistentStore)
