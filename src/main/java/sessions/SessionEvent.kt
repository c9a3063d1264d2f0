package sessions

/**
 * A session event sent to Firebase: its [eventType] (such as "SESSION_START") and what describes
 * the session ([sessionData]) and the app ([applicationInfo]).
 */
data class SessionEvent(
    val eventType: String,
    val sessionData: Map<String, Any?>,
    val applicationInfo: Map<String, Any?>,
)
