package session

import app.login2.UserManager

/**
 * The signed-in user's session as the deep links and the registration read it: the user manager,
 * which stores the current user and tells whether one is logged in.
 */
typealias UserSession = UserManager

/** The access token of the current user, or null with no user or no token. */
fun UserSession.token(): String? = findCurrentUser()?.token
