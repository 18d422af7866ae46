package app.coroutines;

/** The overscroll host's configuration; it has no settings of its own. */
public final class HostConfig {}
