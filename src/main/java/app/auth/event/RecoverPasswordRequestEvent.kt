package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * Carries only the entry point; equality is by that value alone.
 */
data class RecoverPasswordRequestEvent(
    override val entryPoint: EntryPoint?
) : AnalyticsLoggable, HasInfo
