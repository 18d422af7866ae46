/*
 * Nobody can construct this class, so it serves only as a parameter type.
 */
package app.coroutines;

/** Only marks a constructor apart from others with the same leading parameters; never made. */
public final class ConstructorMarker {
    private ConstructorMarker() {}
}
