/*
 * Drives LazyScrollState.scroll from Java through the raw continuation-passing convention. A block
 * that suspends on its first call captures the StateContinuation that scroll hands it. Resuming
 * that continuation with a value or a failure must then complete the outer caller's continuation
 * with the same outcome, which Recorder captures.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import continuations.ContinuationBase;
import continuations.SuspendContinuation;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class StateContinuationTest {
    /** Records what the scroll call finally gave back. */
    static final class Recorder extends SuspendContinuation {
        Object outcome;

        Recorder() {
            super(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            outcome = result;
            return result;
        }
    }

    /** A scroll block that suspends once and keeps the continuation it was given. */
    static final class SuspendingBlock extends ContinuationBase {
        Object scope;
        SuspendContinuation resumeWith;

        SuspendingBlock() {
            super(null);
        }

        @Override
        public Object invoke(Object receiver, Object continuation) {
            scope = receiver;
            resumeWith = (SuspendContinuation) continuation;
            // Returning COROUTINE_SUSPENDED tells scroll that the block has not finished, so
            // scroll must suspend as well and return the same marker to its caller.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }

        @Override
        public Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void resumingReentersScrollAndCompletesTheCaller() {
        LazyScrollState state = new LazyScrollState(0, 0);
        SuspendingBlock block = new SuspendingBlock();
        Recorder caller = new Recorder();

        // scroll passes itself as the block's receiver and wraps the block in a StateContinuation.
        // That continuation keeps the block as collector and the priority as pendingItem until it
        // is resumed.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), state.scroll(app.coroutines.ScrollPriority.UserInput, block, caller));
        assertSame(state, block.scope);
        StateContinuation continuation = (StateContinuation) block.resumeWith;
        assertSame(block, continuation.collector);
        assertEquals(app.coroutines.ScrollPriority.UserInput, continuation.pendingItem);

        // Resuming with Unit ends the block; the StateContinuation stores the result and then
        // passes it on to the caller's continuation.
        continuation.resumeWith(Unit.INSTANCE);
        assertSame(Unit.INSTANCE, continuation.result);
        assertSame(Unit.INSTANCE, caller.outcome);
    }

    @Test
    public void aFailedBlockFailsTheCaller() {
        LazyScrollState state = new LazyScrollState(0, 0);
        SuspendingBlock block = new SuspendingBlock();
        Recorder caller = new Recorder();
        state.scroll(app.coroutines.ScrollPriority.Default, block, caller);

        IllegalStateException failure = new IllegalStateException("cancelled");
        // The failure reaches the caller as a Result.Failure holding the same exception object; it
        // is not thrown out of resumeWith.
        block.resumeWith.resumeWith(ResultKt.createFailure(failure));
        assertTrue(caller.outcome instanceof Result.Failure);
        assertSame(failure, ((Result.Failure) caller.outcome).exception);
    }
}
