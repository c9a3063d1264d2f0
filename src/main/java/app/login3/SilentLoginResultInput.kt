package app.login3

/**
 * Input of the silent login, done by the profile web page at [url].
 */
data class SilentLoginResultInput(val url: String)
