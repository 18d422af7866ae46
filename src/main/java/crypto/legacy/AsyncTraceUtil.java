/*
 * Static wrappers over the async-section calls and the enabled check of android.os.Trace; an end
 * call must repeat its begin call's name and id.
 */
package crypto.legacy;

import android.os.Trace;

public abstract class AsyncTraceUtil {
  public static void beginAsyncTrace(int traceId, String traceName) {
    Trace.beginAsyncSection(traceName, traceId);
  }

  public static void endAsyncTrace(int traceId, String traceName) {
    Trace.endAsyncSection(traceName, traceId);
  }

  public static boolean isTraceEnabled() {
    return Trace.isEnabled();
  }
}
