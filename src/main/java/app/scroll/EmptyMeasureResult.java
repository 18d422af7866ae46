/*
 * Gives a measure result that reports nothing to place; ScrollDefaults uses it inside the default
 * LazyMeasureResult before any real layout exists.
 */
package app.scroll;

import java.util.Map;

import layout.LayoutMeasureResult;

/**
 * Measure result with zero size and no alignment lines.
 */
public final class EmptyMeasureResult implements LayoutMeasureResult {
    @Override
    public final Map getAlignmentLines() {
        return collections.EmptyMapValue.INSTANCE;
    }

    @Override
    public final void placeChildren() {}

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
