package app.navigation

import app.auth.event.AuthProvider

/**
 * Navigation action sent after registration, carrying the sign-in method that was used; the
 * registration screen handles it as one of its events.
 */
data class RegistrationCompleted(val signInMethod: AuthProvider) : NavigationAction, uievent.UiEvent
