/*
 * Both fields are public and mutable, so a node's axis and reversal can change after construction.
 */
package app.functions;

/** A draggable node: the axis it drags along and whether its direction is reversed. */
public final class DragNode {
    public Axis axis;
    public boolean reverseDirection;

    public DragNode(Axis axis, boolean reverseDirection) {
        this.axis = axis;
        this.reverseDirection = reverseDirection;
    }
}
