// Stand-in for the standard library's result checks on a raw resume value (a value or a failure).
package core;

import kotlin.coroutines.Continuation;

public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static void resume(Continuation<Object> continuation, Object result) {
        continuation.resumeWith(result);
    }
}
