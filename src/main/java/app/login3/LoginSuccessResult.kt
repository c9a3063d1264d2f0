package app.login3

/**
 * Result of a login: [success] when the user logged in.
 */
data class LoginSuccessResult(val success: Boolean)
