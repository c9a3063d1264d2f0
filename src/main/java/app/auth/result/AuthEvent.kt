package app.auth.result

import app.auth.event.AuthProvider
import app.label.AnalyticsLoggable

/**
 * Whether the user logged in or subscribed.
 */
enum class AuthMode {
    LOGIN,
    SUBSCRIPTION,
}

/**
 * The user finished logging in or subscribing with the given method.
 */
data class AuthEvent(
    val mode: AuthMode,
    val signInMethod: AuthProvider,
) : AnalyticsLoggable
