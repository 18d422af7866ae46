/*
 * One public mutable float that any holder may read or reset.
 */
package app.functions;

/** Holds the drag delta gathered since it was last read. */
public final class StateReader {
    public float pendingDelta;
}
