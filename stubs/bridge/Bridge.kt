// Stand-in for a plugin bridge's error type.
package bridge

class BridgeError(@JvmField val code: String, message: String?) : Exception(message)
