package app.navigation

import app.analytics2.EntryPoint

/**
 * Opens the login from [loginEntryPoint].
 */
data class LoginNavigationAction(val loginEntryPoint: EntryPoint?) : NavigationAction
