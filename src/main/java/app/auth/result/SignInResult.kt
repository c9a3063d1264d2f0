package app.auth.result

import app.auth.event.AuthProvider
import app.label.AnalyticsLoggable

/**
 * How the onboarding sign-in ended: subscribed, or skipped.
 */
enum class SignInType {
    SUBSCRIPTION,
    SKIPPED,
}

/**
 * The onboarding sign-in ended; signInMethod is null when it was skipped.
 */
data class SignInResult(
    val type: SignInType,
    val signInMethod: AuthProvider?,
) : AnalyticsLoggable

/**
 * The user skipped the onboarding sign-in.
 */
object SkipEvent : AnalyticsLoggable
