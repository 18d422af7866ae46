// Stand-in for the coroutine runtime's suspend lambda: invoke(receiver, completion) runs its body.
package continuations;

import kotlin.jvm.functions.Function2;

public abstract class ContinuationBase extends SuspendContinuation implements Function2<Object, Object, Object> {
    protected ContinuationBase(SuspendContinuation completion) {
        super(completion);
    }
}
