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
                call.label = 1;
                if (block.invoke(this, call) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(call.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
