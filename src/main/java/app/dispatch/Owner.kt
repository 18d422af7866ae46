/*
 * One call lets a caller make pending measure and layout run.
 */
package app.dispatch

/** The root of a layout tree: it measures and places the nodes whose layout is pending. */
interface Owner {
    fun measureAndLayout()
}
