package location

/** The places the user can search in, and the user's own position. */
interface LocationRepository {

    /** Forgets what is kept for the user, on a reset of the user's data; none kept, none to forget. */
    fun clear() {}
}
