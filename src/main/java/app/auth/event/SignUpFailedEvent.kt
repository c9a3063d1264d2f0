/*
 * Describes a failed sign-up with an optional reason; getInfo returns the nullable entry point.
 */
package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

data class SignUpFailedEvent(
    val reason: String? = null,
    val entryPoint: EntryPoint?,
): AnalyticsLoggable, HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
