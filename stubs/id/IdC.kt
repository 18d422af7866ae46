// Stand-in for the serialization library's error helpers.
package id

import serialization.SerializationException

object Errors {
    @JvmStatic
    fun unknownIndex(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
}
