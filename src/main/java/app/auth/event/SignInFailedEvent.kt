package app.auth.event

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * Equality and hashing come from the data class and depend only on the entry point.
 */
data class SignInFailedEvent(
    val entryPoint: EntryPoint?
) : AnalyticsLoggable, HasInfo {

    override fun getInfo(): EntryPoint? = entryPoint

    // No failure reason is carried, so it is always reported as null.
    override fun toString(): String = "SignInFailedEvent(reason=null, entryPoint=$entryPoint)"
}
