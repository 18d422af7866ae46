// Stand-in for the Flutter embedding's channel types: messenger, handlers, replies, method calls.
package channel

import java.nio.ByteBuffer
import queue.QueueToken

fun interface BinaryReply { fun reply(reply: ByteBuffer?) }

fun interface BinaryMessageHandler { fun onMessage(message: ByteBuffer?, reply: BinaryReply) }

class TaskQueueOptions

class MethodCall(@JvmField val method: String?, @JvmField val arguments: Any?)

/**
 * Has no error method, unlike Flutter's MethodChannel.Result, which also declares error.
 */
interface Result {
    fun success(result: Any?)
    fun notImplemented()
}

fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

interface BinaryMessenger {
    fun send(channel: String, message: ByteBuffer?)
    fun send(channel: String, message: ByteBuffer?, reply: BinaryReply?)
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?, taskQueue: QueueToken?)
    fun makeBackgroundTaskQueue(options: TaskQueueOptions?): QueueToken
}
