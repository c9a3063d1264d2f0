package app.login3

import app.analytics2.EntryPoint

/**
 * Input of the login opened from the web view; [loginFrom] tells the page that asked for it.
 */
data class LoginWebViewResultInput(
    val loginFrom: Int?,
    val entryPoint: EntryPoint?,
)
