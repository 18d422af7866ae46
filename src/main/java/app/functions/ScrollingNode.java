/*
 * Holds one mutable axis for a scrollable node.
 */
package app.functions;

/** A scrollable node and the axis it scrolls along. */
public final class ScrollingNode {
    public Axis axis;

    public ScrollingNode(Axis axis) {
        this.axis = axis;
    }
}
