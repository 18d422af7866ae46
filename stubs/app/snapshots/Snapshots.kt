// Stand-in for the snapshot state object: the kinds of reader that read it, as bits.
package app.snapshots

open class StateObjectImpl {
    @JvmField var readerKind = 0
    fun recordReadIn(kind: Int) { readerKind = readerKind or kind }
}
