package app.agency.events

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * The user asked to contact the agency.
 */
data class AgencyContactRequestEvent(
    val agencyId: String,
    val contactType: AgencyContactType,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
