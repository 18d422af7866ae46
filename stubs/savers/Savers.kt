// Stand-in for the saveable-state runtime's saver contract.
package savers

interface StateSaver {
    fun save(value: Any?): Any?
    fun restore(saved: Any?): Any?
}
