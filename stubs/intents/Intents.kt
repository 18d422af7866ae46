// Stand-in for the credentials library's hidden-activity intent helper: puts the request type and receiver in the extras.
package intents

import android.content.Intent
import android.os.ResultReceiver

object IntentHelper {
    @JvmStatic fun attachReceiver(receiver: ResultReceiver?, intent: Intent, type: String) {
        intent.putExtra("TYPE", type)
        intent.putExtra("RESULT_RECEIVER", receiver)
    }
}
