/*
 * Records one lazy-list measure pass and can derive a shifted copy for a small scroll without
 * measuring again. The copy shares the same visible item objects and moves their offsets in place,
 * so the old result and the new one see the same moved items. Whether the list can scroll backward
 * is read from the first visible item and its offset.
 */
package app.scroll;

import java.util.List;

import app.functions.Axis;
import layout.LayoutMeasureResult;

/** What one measure pass of a lazy list produced. */
public final class LazyMeasureResult {
    public final Object firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final LayoutMeasureResult measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final scopeimpl.ContextScope coroutineScope;
    public final units.DensityImpl density;
    public final long childConstraints;
    public final List visibleItemsInfo;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final Axis orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    public LazyMeasureResult(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll, LayoutMeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, scopeimpl.ContextScope coroutineScope, units.DensityImpl density, long childConstraints, List visibleItemsInfo, int viewportStartOffset, int viewportEndOffset, int totalItemsCount, Axis orientation, int afterContentPadding, int mainAxisItemSpacing) {
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }

    /** Items before the first visible one, or an offset into it, leave room to scroll back. */
    public final boolean canScrollBackward() {
        // A null first item with an offset of 0 means there is nothing to scroll back to.
        return (firstVisibleItem != null && ((MeasuredItem) firstVisibleItem).index != 0) || firstVisibleItemScrollOffset != 0;
    }

    /**
     * This result moved by delta pixels without a new measure pass, or null when the move would
     * change the first visible item or bring another item in or out of the viewport. The visible
     * items are moved in place; updateAnimations only matters to item animations, which this
     * list does not run.
     */
    public final LazyMeasureResult copyWithScrollDelta(int delta, boolean updateAnimations) {
        // With no items, no first item or a pending remeasure, only a full measure pass can give
        // the answer.
        if (remeasureNeeded || visibleItemsInfo.isEmpty() || firstVisibleItem == null) {
            return null;
        }
        int newOffset = firstVisibleItemScrollOffset - delta;
        // The first visible item must stay first: offset 10 with delta -5 gives 15, which is
        // allowed only while 15 is below that item's size with spacing.
        if (newOffset < 0 || newOffset >= ((MeasuredItem) firstVisibleItem).mainAxisSizeWithSpacings) {
            return null;
        }
        MeasuredItem first = (MeasuredItem) visibleItemsInfo.get(0);
        MeasuredItem last = (MeasuredItem) visibleItemsInfo.get(visibleItemsInfo.size() - 1);
        boolean canApply;
        if (delta < 0) {
            // A negative delta moves items toward the start, and the room left is how far the
            // first and last items' ends lie past the viewport's start and end. For example, first
            // at -10 with size 100 and start 0 gives 90; last at 400 with size 100 and end 450
            // gives 50; so any delta down to -49 applies.
            int toFirstChange = first.offset + first.mainAxisSizeWithSpacings - viewportStartOffset;
            int toLastChange = last.offset + last.mainAxisSizeWithSpacings - viewportEndOffset;
            canApply = Math.min(toFirstChange, toLastChange) > -delta;
        } else {
            // A positive delta moves items toward the end: first at -10 with start 0 leaves 10, so
            // a delta of 5 applies but a delta of 10 does not.
            canApply = Math.min(viewportStartOffset - first.offset, viewportEndOffset - last.offset) > delta;
        }
        if (!canApply) {
            return null;
        }
        // Items move by delta to match the offset change: the first item at -10 with delta -5
        // lands at -15 while the scroll offset goes from 10 to 15.
        for (Object item : visibleItemsInfo) {
            ((MeasuredItem) item).offset += delta;
        }
        // A positive delta pushes items toward the end, so some content now lies past it and
        // forward scrolling becomes possible; the whole delta is reported as consumed.
        return new LazyMeasureResult(firstVisibleItem, newOffset, canScrollForward || delta > 0, delta, measureResult, scrollBackAmount, remeasureNeeded, coroutineScope, density, childConstraints, visibleItemsInfo, viewportStartOffset, viewportEndOffset, totalItemsCount, orientation, afterContentPadding, mainAxisItemSpacing);
    }
}
