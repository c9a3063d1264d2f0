package session

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the current session for the screens that are handed it; one instance lives for the whole
 * process.
 */
@Singleton
class SessionHolder @Inject constructor() {

    /** Whether the session's current user is signed in (current and not anonymous). */
    fun isLoggedIn(): Boolean = SessionStore.currentUser?.isLoggedIn() == true
}
