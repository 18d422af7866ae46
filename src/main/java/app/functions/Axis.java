/*
 * ScrollingLogic tests only for Horizontal and treats the other value as vertical.
 */
package app.functions;

/** The direction a list or a drag runs along. */
public enum Axis {
    Horizontal,
    Vertical
}
