// Stand-in for the store actor's message counter.
package counters

import java.util.concurrent.atomic.AtomicInteger

class Counter { @JvmField val remaining: Any = AtomicInteger() }
