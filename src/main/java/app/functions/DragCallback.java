package app.functions;

/** What a drag reports to while it runs. */
public interface DragCallback {
}
