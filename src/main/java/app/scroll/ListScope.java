package app.scroll;

/** The receiver of a lazy list's content block. */
public interface ListScope {
}
