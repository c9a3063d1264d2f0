/*
 * Analytics event for a password recovery request, exposing the optional entry point as its info.
 */
package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

data class RecoverPasswordRequestEvent(
    val entryPoint: EntryPoint?
) : AnalyticsLoggable, HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
