// Stand-in for Crashlytics' file store (its files directory).
package storage

class FileStore(@JvmField val filesDir: Any?)
