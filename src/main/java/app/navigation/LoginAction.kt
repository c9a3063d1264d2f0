package app.navigation

import app.analytics2.EntryPoint

/**
 * Carries only the entry point that triggered the login.
 */
data class LoginAction(
    val entryPoint: EntryPoint,
) : NavigationAction
