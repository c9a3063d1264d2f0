package app.advertiser

/**
 * The email typed in the contact form; null until the user types one. [isError] is set when a
 * send found it empty or malformed.
 */
data class EmailFieldState(val email: String? = null, val isError: Boolean = false)
