/*
 * Clamps a dragged position into 0..extent on each axis; computePosition works only on its
 * arguments and never reads the origin and extent fields.
 */
package app.functions;

/**
 * A dragged handle. Positions and sizes pack two floats, x or width in the upper 32 bits.
 */
public final class DragHandle {
    public final long origin;
    public final long extent;

    public DragHandle(long origin, long extent) {
        this.origin = origin;
        this.extent = extent;
    }

    /** The origin moved by the drag offset, each axis kept within 0..extent. */
    public long computePosition(long origin, long offset, long extent) {
        // With an x extent of 100, origin 50 plus offset 80 gives 100, and origin 50 plus offset
        // -70 gives 0.
        float x = Math.max(0f, Math.min(x(origin) + x(offset), x(extent)));
        float y = Math.max(0f, Math.min(y(origin) + y(offset), y(extent)));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float x(long v) {
        return Float.intBitsToFloat((int) (v >> 32));
    }

    private static float y(long v) {
        return Float.intBitsToFloat((int) v);
    }
}
