// Stand-in for the UI runtime's Android bridge: composition locals and the pooling-container release listener.
package compose

class ProvidedLocal(@JvmField var current: Any?)

object AndroidLocals { @JvmField val localResources = ProvidedLocal(null) }

fun interface PoolingOwner { fun release() }

class PoolingReleaseListener(@JvmField val owner: PoolingOwner)
