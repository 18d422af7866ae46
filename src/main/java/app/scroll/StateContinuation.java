package app.scroll;

import app.coroutines.ScrollPriority;

/**
 * Keeps LazyScrollState.scroll's progress across suspension: the resume result, a label for the
 * suspension point reached, and values saved between steps, and re-enters scroll with itself when
 * resumed.
 */
public final class StateContinuation extends continuations.SuspendContinuation {
    public final LazyScrollState owner;
    public Object result;
    /**
     * Its sign bit, set in invokeSuspend, is the only thing that marks the call as a resumption.
     */
    public int label;
    public ScrollPriority pendingItem;
    public continuations.ContinuationBase collector;

    public StateContinuation(LazyScrollState owner, continuations.SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        label |= Integer.MIN_VALUE;
        return owner.scroll(null, null, this);
    }
}
