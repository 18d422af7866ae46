// Stand-in for the UI runtime's pending-frame flag set by the global write observer.
package frames

import java.util.concurrent.atomic.AtomicBoolean

object FrameSignal { @JvmField val pending = AtomicBoolean() }
