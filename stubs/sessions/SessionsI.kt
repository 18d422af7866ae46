// Stand-in for the sessions library: session data, its serializer and a generator of new sessions.
package sessions

import java.util.UUID

class SessionDetails(@JvmField val sessionId: String, @JvmField val firstSessionId: String, @JvmField val sessionIndex: Int)

class SessionGenerator {
    fun generateNewSession(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(id, current?.firstSessionId ?: id, (current?.sessionIndex ?: -1) + 1)
    }
}

class SessionDataSerializer(@JvmField val sessionGenerator: SessionGenerator)

class SessionData(@JvmField val session: SessionDetails?, @JvmField val backgroundTime: Any?, @JvmField val processDataMap: Any?)
