// Stand-in for a storage plugin's failure type.
package failures

class StorageFailure(message: String?) : Exception(message)
