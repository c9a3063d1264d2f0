package app.advertiser

/**
 * The email typed in the contact form; null until the user types one.
 */
data class EmailFieldState(val email: String? = null)
