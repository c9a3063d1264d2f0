package app.advertiser

/**
 * The name typed in the contact form; null until the user types one. [isError] while the form was
 * sent without one.
 */
data class NameFieldState(val name: String? = null, val isError: Boolean = false)
