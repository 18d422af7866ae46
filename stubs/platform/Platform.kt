// Stand-in for the UI platform's composition locals: density, font resolver and layout direction; the UI platform: keyboard handle and node traverse keys; the Flutter embedding's method-channel result (records the reply).
package platform

import compose.ProvidedLocal

object Locals {
    @JvmField val density = ProvidedLocal(null)
    @JvmField val fontResolver = ProvidedLocal(null)
    @JvmField val layoutDirection = ProvidedLocal(null)
}

class KeyboardHandle

object TraverseKeys {
    @JvmField val dataNodeKey = Any()
}

open class ChannelResult : channel.Result {
    @JvmField var value: Any? = null
    @JvmField var implemented = true
    override fun success(result: Any?) { value = result }
    override fun notImplemented() { implemented = false }
}
