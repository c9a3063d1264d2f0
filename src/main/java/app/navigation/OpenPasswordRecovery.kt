package app.navigation

import app.analytics2.EntryPoint

/**
 * Opens the password recovery from [entryPoint].
 */
data class OpenPasswordRecovery(val entryPoint: EntryPoint?) : NavigationAction
