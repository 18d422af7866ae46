// Stand-in for the data-store library's corruption error.
package datastore

class CorruptionError(message: String?, cause: Throwable?) : java.io.IOException(message, cause)
