package app.advertiser

/**
 * The name typed in the contact form; null until the user types one.
 */
data class NameFieldState(val name: String? = null)
