/*
 * Describes a sign-in start for analytics; getInfo returns the nullable entry point given.
 */
package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

data class SignInStartedEvent(
    val entryPoint: EntryPoint?,
): AnalyticsLoggable, HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
