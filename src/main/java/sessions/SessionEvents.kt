package sessions

import org.json.JSONObject

/** Builds and encodes the session events. */
object SessionEvents {

    /** Encodes a [SessionEvent] as JSON. */
    @JvmField
    val SESSION_EVENT_ENCODER: Encoder = Encoder()

    class Encoder {
        /** The JSON text of [event]: its type, session data and application info. */
        fun encode(event: SessionEvent): String = JSONObject()
            .put("event_type", event.eventType)
            .put("session_data", JSONObject(event.sessionData))
            .put("application_info", JSONObject(event.applicationInfo))
            .toString()
    }
}
