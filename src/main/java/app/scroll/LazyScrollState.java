/*
 * Keeps a lazy list's scroll position and takes in each measure result. applyMeasureResult moves
 * the pending scroll, the can-scroll flags, the position and the observable layout info forward
 * together; notifyPrefetch picks the next item beyond the visible ones. scroll runs a block as a
 * resumable step machine whose state lives in its continuation's label.
 */
package app.scroll;

import java.util.Arrays;
import java.util.List;

import app.coroutines.ScrollPriority;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Scroll state of a lazy list: the first visible item and its offset. */
public final class LazyScrollState {
    /** Saves the first visible item's index and offset, and restores a state from them. */
    public static final savers.StateSaver saver = new savers.StateSaver() {
        @Override
        public Object save(Object value) {
            LazyScrollState state = (LazyScrollState) value;
            // Saved as [index, offset] in that order; restore reads the same positions and needs
            // both values to be Integers.
            return Arrays.asList(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset);
        }

        @Override
        public Object restore(Object saved) {
            List values = (List) saved;
            return new LazyScrollState((Integer) values.get(0), (Integer) values.get(1));
        }
    };

    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;
    /** Scroll asked for but not yet applied by a layout, in pixels. */
    public float scrollToBeConsumed;
    public boolean hasScrolled;
    public boolean hasLookaheadOccurred;
    private boolean canScrollForward;
    private boolean canScrollBackward;
    /** The last measure result this state took; starts as the empty layout. */
    public final composition.MutableStateHolder layoutInfoState = new composition.MutableStateHolder(ScrollDefaults.defaultState);
    /** The approach pass's result once a lookahead has run. */
    public LazyMeasureResult approachLayoutInfo;
    /** Written whenever items move without a measure pass, so placement runs again. */
    public final composition.MutableStateHolder placementInvalidator = new composition.MutableStateHolder(null);
    /** Set by the layout this state drives; asks it for a measure pass now. */
    public node.Remeasurement remeasurement;
    /** The item to prefetch after the last scroll, or -1 for none. */
    public int prefetchIndex = -1;

    public LazyScrollState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    /**
     * Runs block with this state as its scope under the given priority. When block suspends, the
     * continuation comes back here with the resume bit set and the call ends with block's result.
     */
    public final Object scroll(ScrollPriority priority, continuations.ContinuationBase block, continuations.SuspendContinuation continuation) {
        StateContinuation call;
        // A label with its sign bit set marks a continuation coming back into this method. The bit
        // is cleared so the switch sees the stored step, and any other continuation is wrapped in
        // a fresh StateContinuation.
        if (continuation instanceof StateContinuation && (((StateContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            call = (StateContinuation) continuation;
            call.label -= Integer.MIN_VALUE;
        } else {
            call = new StateContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (call.label) {
            case 0:
                call.pendingItem = priority;
                call.collector = block;
                // Label is set to 1 before the block runs, so a resume after suspension lands in
                // case 1.
                call.label = 1;
                if (block.invoke(this, call) == suspended) {
                    return suspended;
                }
                // Both the direct path and the resumed one return Unit; the block's own value is
                // not passed on.
                return Unit.INSTANCE;
            case 1:
                // A failure that comes back on resume is rethrown here rather than returned.
                ResultKt.throwOnFailure(call.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public final boolean canScrollForward() {
        return canScrollForward;
    }

    public final boolean canScrollBackward() {
        return canScrollBackward;
    }

    public final LazyMeasureResult getLayoutInfo() {
        return (LazyMeasureResult) layoutInfoState.getValue();
    }

    /**
     * Takes a measure result: what it consumed leaves the pending scroll. Without lookahead, a
     * non-lookahead result after a lookahead is only the approach layout.
     */
    public final void applyMeasureResult(LazyMeasureResult result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        // Once a lookahead pass has run, every later plain pass only updates approachLayoutInfo
        // and leaves the position and flags as the lookahead set them.
        if (!isLookingAhead && hasLookaheadOccurred) {
            approachLayoutInfo = result;
            return;
        }
        if (isLookingAhead) {
            hasLookaheadOccurred = true;
        }
        canScrollBackward = result.canScrollBackward();
        canScrollForward = result.canScrollForward;
        // A pending scroll of 30 with 12 consumed leaves 18 for the next pass; results from
        // copyWithScrollDelta report their whole delta as consumed.
        scrollToBeConsumed -= result.consumedScroll;
        layoutInfoState.setValue(result);
        firstVisibleItemScrollOffset = result.firstVisibleItemScrollOffset;
        // The index is taken only when the visible items changed and a first item exists;
        // otherwise the previous index stays.
        if (!visibleItemsStayedTheSame && result.firstVisibleItem != null) {
            firstVisibleItemIndex = ((MeasuredItem) result.firstVisibleItem).index;
        }
    }

    /**
     * A scroll by delta (in this state's sign: below zero runs forward) makes the next item past
     * the visible ones in that direction the one to prefetch, when the list has it.
     */
    public final void notifyPrefetch(float delta, LazyMeasureResult info) {
        List items = info.visibleItemsInfo;
        // A zero delta or an empty list of visible items leaves the previous prefetchIndex
        // untouched.
        if (delta == 0.0f || items.isEmpty()) {
            return;
        }
        // Example: visible indices 4 to 9 out of 10 items. A delta of -3 gives 10, which is out of
        // range, so the result is -1; a delta of 3 gives 3.
        int index = delta < 0.0f ? ((MeasuredItem) items.get(items.size() - 1)).index + 1 : ((MeasuredItem) items.get(0)).index - 1;
        prefetchIndex = index >= 0 && index < info.totalItemsCount ? index : -1;
    }
}
