package app.agency.events

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * The agency location button was pressed.
 */
data class AgencyLocationPressedEvent(
    val agencyId: String,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
