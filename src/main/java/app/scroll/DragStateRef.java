/*
 * Wraps a LazyScrollState so it can be passed wherever a lazylayout.StateLink is expected.
 */
package app.scroll;

public final class DragStateRef implements lazylayout.StateLink {
    public final LazyScrollState state;

    public DragStateRef(LazyScrollState state) {
        this.state = state;
    }
}
