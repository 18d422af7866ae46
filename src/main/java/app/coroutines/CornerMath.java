/*
 * Shrinks both halves of a packed corner radius by one amount and clamps each at zero; for
 * example, 8 by 4 shrunk by 6 gives 2 by 0.
 */
package app.coroutines;

/** Corner radii packed as two floats: x in the upper 32 bits, y in the lower 32 bits. */
public final class CornerMath {
    private CornerMath() {}

    /** Both radii made smaller by the amount, and never below zero. */
    public static long shrink(long radius, float amount) {
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (radius >> 32)) - amount);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) radius) - amount);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
