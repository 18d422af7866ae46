// Stand-in for the shared error helpers (serialization's unknown index, argument and null failures): each throws; the shared throw helper (renamed) that raises an illegal-argument error.
package id

import serialization.SerializationException

object Errors {
    @JvmStatic fun unknownIndex(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun illegalArgument(message: String) { throw IllegalArgumentException(message) }
    @JvmStatic fun nullPointer(message: String) { throw NullPointerException(message) }
}

object ErrorUtil {
    @JvmStatic fun throwMessage(message: String) { throw IllegalArgumentException(message) }
}
