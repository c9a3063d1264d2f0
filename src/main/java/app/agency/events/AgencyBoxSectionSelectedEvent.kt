package app.agency.events

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * A tab of the agency detail box was selected.
 */
data class AgencyBoxSectionSelectedEvent(
    val agencyId: String,
    val section: AgencySection,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
