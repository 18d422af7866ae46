// Stand-in for the UI library's deferred runnables (records each run).
package runnables

class Marker

class DeferredAction(
    @JvmField val owner: Any?, @JvmField val next: Any?, @JvmField val item: Any?,
    @JvmField val menu: Any?, @JvmField val kind: Int, @JvmField val flag: Boolean,
) : Runnable {
    override fun run() { ran.add(this) }
    companion object { @JvmField val ran = ArrayList<DeferredAction>() }
}
