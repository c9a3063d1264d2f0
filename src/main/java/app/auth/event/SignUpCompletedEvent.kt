/*
 * Describes a completed sign-up with its provider and opt-in flags; getInfo returns only the
 * nullable entry point.
 */
package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

data class SignUpCompletedEvent(
    val method: AuthProvider,
    val promoUpdateEnabled: Boolean,
    val newsletterEnabled: Boolean,
    val entryPoint: EntryPoint?,
): AnalyticsLoggable, HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
