package app.agency.events

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * The agency web site link was clicked.
 */
data class AgencyWebsiteClickedEvent(
    val agencyId: String,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
