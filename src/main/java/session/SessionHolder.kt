package session

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the current session for the screens that are handed it; one instance lives for the whole
 * process.
 */
@Singleton
class SessionHolder @Inject constructor()
