package onboarding

import app.auth.event.AuthProvider
import app.label.AnalyticsLoggable

/**
 * The onboarding was completed: how it ended ([signInType]) and, for a login or a registration,
 * the method the user chose ([provider]).
 */
data class SignInResult(
    val signInType: SignInType,
    val provider: AuthProvider?,
) : AnalyticsLoggable
