package app.navigation

import app.auth.event.AuthProvider

/**
 * Navigation action sent after registration, carrying the sign-in method that was used.
 */
data class RegistrationCompleted(val signInMethod: AuthProvider) : NavigationAction
