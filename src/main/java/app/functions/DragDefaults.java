/*
 * Holds one shared DragCallback, which has no methods to implement.
 */
package app.functions;

public final class DragDefaults {
    /** A drag callback that reports to no one. */
    public static final DragCallback EMPTY = new DragCallback() {};

    private DragDefaults() {}
}
