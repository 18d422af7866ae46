// Stand-in for the Flutter embedding's messenger: delivers messages to the handler set for their channel.
package messaging

import channel.BinaryMessageHandler
import channel.BinaryReply
import channel.TaskQueueOptions
import java.nio.ByteBuffer
import queue.QueueToken

class Messenger {
    @JvmField val handlers = HashMap<String, BinaryMessageHandler>()
    @JvmField val queues = HashMap<String, QueueToken?>()

    /**
     * Runs the handlers set here on the calling thread; Flutter's send goes to the Dart side
     * instead.
     */
    fun send(channel: String, message: ByteBuffer?, reply: BinaryReply?) {
        val handler = handlers[channel]
        if (handler == null) reply?.reply(null) else handler.onMessage(message, reply ?: BinaryReply {})
    }

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?, taskQueue: QueueToken?) {
        if (handler == null) { handlers.remove(channel); queues.remove(channel) } else { handlers[channel] = handler; queues[channel] = taskQueue }
    }

    fun makeBackgroundTaskQueue(options: TaskQueueOptions?) = QueueToken(0)
}
