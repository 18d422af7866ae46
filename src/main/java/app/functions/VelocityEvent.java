/*
 * An immutable pair: the velocity is stored as given, and any flipping is left to whoever reads
 * inverted.
 */
package app.functions;

/** A velocity (x in the upper 32 bits, y in the lower) and whether its sign is to be flipped. */
public final class VelocityEvent {
    public final long velocity;
    public final boolean inverted;

    public VelocityEvent(long velocity, boolean inverted) {
        this.velocity = velocity;
        this.inverted = inverted;
    }
}
