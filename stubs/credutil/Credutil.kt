// Stand-in for the credentials library's cancellation check.
package credutil

import android.os.CancellationSignal

object CancellationChecks {
    @JvmStatic fun isCancelled(signal: CancellationSignal?): Boolean = signal?.isCanceled == true
}
