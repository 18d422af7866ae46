// Stand-in for the credentials library's sign-in controller: its context, result receiver, callback executor and the caller's callback.
package signin

import android.content.Context
import android.os.ResultReceiver
import credentialcallback.CredentialCallback
import java.util.concurrent.Executor

class SignInController(@JvmField val context: Context, @JvmField val receiver: ResultReceiver?, private val executor: Executor, @JvmField val callback: CredentialCallback) {
    fun executor(): Executor = executor
}
