// Stand-in for the tracing compat library: the platform trace check and rethrowing of causes.
package tracing

import com.google.common.base.Throwables

object TraceApi29 { @JvmStatic fun isEnabled() = android.os.Trace.isEnabled() }

object Rethrow {
    @JvmStatic fun propagate(t: Throwable?) { Throwables.throwIfUnchecked(t!!); throw RuntimeException(t) }
}
