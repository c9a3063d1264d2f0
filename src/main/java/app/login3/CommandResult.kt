package app.login3

/**
 * Result of the profile web page: [success] when it changed the password or the email, or asked
 * for a refresh.
 */
data class CommandResult(val success: Boolean)
