// Stand-in for the window-info tracker and its layout consumer.
package windowinfo

import backends.LayoutBackend
import channels.ProducerChannel
import channels.ProducerCoroutine
import java.util.function.Consumer

class WindowTracker(@JvmField val backend: LayoutBackend)

class LayoutConsumer(private val producer: ProducerChannel, kind: Int) : Consumer<Any?> {
    override fun accept(info: Any?) { (producer as ProducerCoroutine).channel.trySend(info) }
}
