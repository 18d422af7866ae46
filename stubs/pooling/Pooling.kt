// Stand-in for the view pooling-container runtime: a view's listener holder.
package pooling

class PoolingContainerListenerHolder { @JvmField val listeners = ArrayList<Any>() }
