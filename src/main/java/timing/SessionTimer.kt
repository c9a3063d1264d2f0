package timing

/**
 * Times the engagement of a measurement session: [record] adds the time since the last record;
 * [alarm] (an app.handlers.UploadAlarm) ends the session when the app stays away too long.
 */
class SessionTimer(@JvmField val alarm: Any) {

    /** The elapsed-clock time of the last record. */
    @JvmField
    var lastElapsedMillis = 0L

    /** The engagement time summed since the session started, in milliseconds. */
    @JvmField
    var engagedMillis = 0L

    /**
     * Adds the time from the last record to [elapsedMillis]; [force] adds it even when it is under a
     * second, [endSession] starts the sum again after adding. Returns whether time was added.
     */
    fun record(elapsedMillis: Long, force: Boolean, endSession: Boolean): Boolean {
        val spent = elapsedMillis - lastElapsedMillis
        lastElapsedMillis = elapsedMillis
        if (!force && spent < 1000L) return false
        engagedMillis += spent.coerceAtLeast(0L)
        if (endSession) engagedMillis = 0L
        return true
    }
}
