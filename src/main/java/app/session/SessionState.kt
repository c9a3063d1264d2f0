package app.session

/** The state of the user session that a screen follows: whether a user is signed in. */
data class SessionState(val isLoggedIn: Boolean)
