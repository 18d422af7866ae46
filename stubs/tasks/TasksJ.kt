// Stand-in for Play services' task helper: result on success, API exception otherwise.
package tasks

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

object TaskResults {
    @JvmStatic fun setResultOrError(status: Status, value: Any?, source: TaskCompletionSource<Any?>) {
        if (status.isSuccess) source.setResult(value) else source.setException(gms.GmsChecks.toApiException(status))
    }
}
