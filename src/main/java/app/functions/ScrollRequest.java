package app.functions;

/** A pending request to bring content into view; it waits in a request queue until done or cancelled. */
public final class ScrollRequest {
}
