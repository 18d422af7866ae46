// Stand-in for the UI gestures lambda that builds the selection magnifier from its position and size-change callbacks.
package gestures

class GestureLambda(@JvmField val position: () -> Any?, @JvmField val onSizeChanged: (Any?) -> Any?, @JvmField val kind: Int)
