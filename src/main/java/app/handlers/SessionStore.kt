package app.handlers

/** The upload sessions the controller has open, by app id. */
class SessionStore(service: MeasurementService) : UploadComponent(service) {

    private val sessions = HashMap<String, Long>()

    /** Starts or renews the session of [appId] at [timeMillis]. */
    fun touch(appId: String, timeMillis: Long) {
        sessions[appId] = timeMillis
    }

    /** When the session of [appId] was last renewed, or null. */
    fun lastSeen(appId: String): Long? = sessions[appId]
}
