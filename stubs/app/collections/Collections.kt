// Stand-in for the collection library's mutable scatter set.
package app.collections

/**
 * Keeps insertion order, which the library's scatter set does not promise.
 */
class MutableScatterSet : LinkedHashSet<Any?>()
