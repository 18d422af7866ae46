// Stand-in for the Flutter embedding's method-channel result (records the reply).
package platform

open class ChannelResult : channel.Result {
    @JvmField var value: Any? = null
    @JvmField var implemented = true
    override fun success(result: Any?) { value = result }
    override fun notImplemented() { implemented = false }
}
