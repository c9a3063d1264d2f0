package app.navigation

import app.analytics2.EntryPoint

/**
 * Opens the login from [entryPoint].
 */
data class OpenEventAction(val entryPoint: EntryPoint?) : NavigationAction
