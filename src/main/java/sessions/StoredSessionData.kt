package sessions

/**
 * The session data stored on the device for the session reports. When it cannot be read, the
 * reader falls back to data with [isDisabled] set, so that no session is reported from it.
 */
data class StoredSessionData(
    val isDisabled: Boolean,
)
