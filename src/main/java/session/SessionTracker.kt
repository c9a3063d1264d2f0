package session

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Session tracker injected into the main screen; one instance lives for the whole process.
 */
@Singleton
class SessionTracker @Inject constructor()
