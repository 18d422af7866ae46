// Stand-in for the credentials library's sign-in controller: its context, result receiver and callback executor.
package signin

import android.content.Context
import android.os.ResultReceiver
import java.util.concurrent.Executor

class SignInController(@JvmField val context: Context, @JvmField val receiver: ResultReceiver?, private val executor: Executor) {
    fun executor(): Executor = executor
}
