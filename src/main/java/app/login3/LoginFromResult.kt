package app.login3

/**
 * Result of the login opened from the web view; [loginFrom] is the page that asked for it, null
 * when the result carried no data.
 */
data class LoginFromResult(val loginFrom: Int?)
