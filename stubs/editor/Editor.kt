// Stand-in for the text-input service's holder of the view an input connection is made for.
package editor

class ConnectionHolder(@JvmField val view: android.view.View)
