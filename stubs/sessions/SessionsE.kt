// Stand-in for the sessions SDK: its component and the shared session repository.
package sessions

import java.util.function.Supplier

interface SessionsComponent

class SessionsComponentImpl(@JvmField val sharedSessionRepositoryProvider: Supplier<*>) : SessionsComponent

class SharedSessionRepository(@JvmField var isInForeground: Boolean) {
    @JvmField var foregroundedCount = 0
    fun appForegrounded() { foregroundedCount++ }
}
