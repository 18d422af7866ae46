/*
 * Only offset can change: copyWithScrollDelta adds the scroll delta to it in place.
 */
package app.scroll;

/** One measured item of a lazy list: its index, its offset along the main axis and its size with spacing. */
public final class MeasuredItem {
    public final int index;
    public int offset;
    public final int mainAxisSizeWithSpacings;

    public MeasuredItem(int index, int offset, int mainAxisSizeWithSpacings) {
        this.index = index;
        this.offset = offset;
        this.mainAxisSizeWithSpacings = mainAxisSizeWithSpacings;
    }
}
