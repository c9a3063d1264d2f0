package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * The reason defaults to null when the failure cause is unknown.
 */
data class SignUpFailedEvent(
    val reason: String? = null,
    override val entryPoint: EntryPoint?,
): AnalyticsLoggable, HasInfo<EntryPoint?>
