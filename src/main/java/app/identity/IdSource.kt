package app.identity

/** Source of the id of the user that events are attributed to. */
interface IdSource {

    /** The user's id, or null when no user is known. */
    fun getUserId(): String?
}
