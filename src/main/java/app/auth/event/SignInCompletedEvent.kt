/*
 * Analytics event for a finished sign-in that records the method used, though getInfo returns only
 * the entry point.
 */
package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

data class SignInCompletedEvent(
    val method: AuthProvider,
    val entryPoint: EntryPoint?
) : AnalyticsLoggable, HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
