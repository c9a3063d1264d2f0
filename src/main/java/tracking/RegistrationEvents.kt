package tracking

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * Analytics event: a registration completed, with the sign-in method and the user's opt-in
 * choices; the same event as a finished sign-up.
 */
typealias RegistrationSuccessEvent = app.auth.event.SignUpCompletedEvent

/**
 * Analytics event: a registration was refused or failed; [entryPoint] is where the user started
 * the registration from.
 */
data class RegistrationErrorEvent(
    val entryPoint: EntryPoint?,
) : AnalyticsLoggable, HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
