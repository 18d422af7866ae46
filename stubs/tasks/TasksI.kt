// Stand-in for small runtime tasks: an indexed task for a target, and value providers.
package tasks

class IndexedTask(@JvmField val target: Any?, @JvmField val index: Int) : Runnable {
    override fun run() {}
}

fun interface ValueProvider {
    fun invoke(): Any?
}
