// Stand-in for a text context-menu lambda: clicking a classified remote action sends its intent.
package actions

import android.app.RemoteAction
import functions.ZeroArgFunction

class IndexedCallback(private val action: RemoteAction, kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? { action.actionIntent.send(); return Unit }
}
