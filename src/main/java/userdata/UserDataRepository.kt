package userdata

/** The signed-in user's data: [userManager] gives the user, [localSource] keeps its rows. */
class UserDataRepository(
    val userManager: UserSource,
    val localSource: Any,
) {
    /** Gives the signed-in user, or null when no one is signed in. */
    fun interface UserSource {
        fun currentUser(): SignedInUser?
    }

    /** A signed-in user, known to the server by [remoteId]. */
    fun interface SignedInUser {
        fun remoteId(): Long?
    }
}
