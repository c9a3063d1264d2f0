package app.navigation

import app.analytics2.EntryPoint

/**
 * Opens the login from [source].
 */
data class OpenLoginAction(val source: EntryPoint?) : NavigationAction
