// Stand-in for the sessions SDK: its component and the shared session repository; the sessions library: session data, its serializer and a generator of new sessions.
package sessions

import java.util.UUID
import java.util.function.Supplier

interface SessionsComponent

class SessionsComponentImpl(@JvmField val sharedSessionRepositoryProvider: Supplier<*>) : SessionsComponent

class SharedSessionRepository(@JvmField var isInForeground: Boolean) {
    @JvmField var foregroundedCount = 0
    fun appForegrounded() { foregroundedCount++ }
}

class SessionDetails(@JvmField val sessionId: String, @JvmField val firstSessionId: String, @JvmField val sessionIndex: Int)

class SessionGenerator {
    fun generateNewSession(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(id, current?.firstSessionId ?: id, (current?.sessionIndex ?: -1) + 1)
    }
}

class SessionDataSerializer(@JvmField val sessionGenerator: SessionGenerator)

class SessionData(@JvmField val session: SessionDetails?, @JvmField val backgroundTime: Any?, @JvmField val processDataMap: Any?)
